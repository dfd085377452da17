/*
 * Application subclass that wraps each startup phase of the parent application with timestamped
 * start and end log lines under the tag "BaseApplication", and hands most phases on to
 * AppLifecycleFacade. In attachBaseContext the router's debug mode is switched off, the base
 * context is attached, and then the facade is initialised with this application and loads its
 * modules. In init two activity lifecycle callbacks are registered before the parent's init runs.
 * The worker-thread phases run the parent's work first and then the facade's matching step.
 */
package com.caldanor.icity.icityapp.core;

import android.content.Context;

import app.lifecycle.ActivityLifecycleTracker;
import app.shell.ShellActivityLifecycle;
import app.util.Logger;

import com.caldanor.api.AppLifecycleFacade;
import com.caldanor.icity.ib.IcityApplication;
import com.therouter.TheRouter;

public class IcityShellApplication extends IcityApplication {

    @Override
    public void init() {
        Logger.log("BaseApplication", "init_START_" + System.currentTimeMillis());
        // Both callbacks are registered before super.init() runs, so they are already in place for
        // any activity events that follow the parent's setup.
        registerActivityLifecycleCallbacks(ShellActivityLifecycle.getInstance());
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
        super.init();
        Logger.log("BaseApplication", "init_END_" + System.currentTimeMillis());
    }

    @Override
    public void attachBaseContext(Context base) {
        // The router flag is set before the base context is attached, so it is already in effect
        // during the rest of startup.
        TheRouter.setDebug(false);
        super.attachBaseContext(base);
        Logger.log("BaseApplication", "attachBaseContext_START_" + System.currentTimeMillis());
        // The facade must receive the application before loadModules() is called; the base context
        // is attached first, so the context is usable by then.
        AppLifecycleFacade.init(this);
        AppLifecycleFacade.loadModules();
        Logger.log("BaseApplication", "attachBaseContext_END_" + System.currentTimeMillis());
    }

    @Override
    public void initWorkThread() {
        Logger.log("BaseApplication", "initWorkThread_START_" + System.currentTimeMillis());
        super.initWorkThread();
        // The facade's worker-thread setup runs only after the parent's version has finished.
        AppLifecycleFacade.initWorkThreads();
        Logger.log("BaseApplication", "initWorkThread_END_" + System.currentTimeMillis());
    }

    @Override
    public void initDelayWorkThread() {
        Logger.log("BaseApplication", "initDelayWorkThread_START_" + System.currentTimeMillis());
        super.initDelayWorkThread();
        AppLifecycleFacade.initDelayWorkThreads();
        Logger.log("BaseApplication", "initDelayWorkThread_END_" + System.currentTimeMillis());
    }

    @Override
    public void onCreate() {
        Logger.log("BaseApplication", "onCreate_START_" + System.currentTimeMillis());
        super.onCreate();
        Logger.log("BaseApplication", "onCreate_END_" + System.currentTimeMillis());
    }

}
