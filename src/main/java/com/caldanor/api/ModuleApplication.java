package com.caldanor.api;

import android.app.Application;
import android.content.res.Configuration;

/**
 * Base of a module's application class, which ModuleLoader creates from a route class's App_Path
 * and drives with the host application's lifecycle.
 */
public class ModuleApplication {
    public Application application;

    public void setApplication(Application application) {
        this.application = application;
    }

    public void onCreate() {
    }

    public void initWorkThread() {
    }

    public void initDelayWorkThread() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    public void onTerminate() {
    }

    public void onTrimMemory(int level) {
    }
}
