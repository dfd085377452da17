/*
 * Finds route classes under RouteConfig.ROUTES_PACKAGE during init and loads them in loadModules.
 * Each one is instantiated, and its public App_Path field names a ModuleApplication class, which
 * is created, given the Application and started with onCreate. The remaining callbacks pass each
 * lifecycle event to every loaded module in load order. The expected order is init, then
 * loadModules, then callbacks; until loadModules runs the list is empty and callbacks do nothing.
 */
package com.caldanor.api;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import app.logging.AndroidLogger;
import app.logging.Logger;

import common.RouteClassScanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

public class ModuleLoader {
    public ArrayList<ModuleApplication> modules = new ArrayList<>();
    public Application application;
    public static Logger logger = new AndroidLogger();
    public Set<String> routeClassNames;

    /**
     * Any checked reflection failure is printed and the class skipped, so the module is never
     * added. A ClassCastException from the cast below is not caught and propagates to the caller.
     */
    public final void loadModule(String className) {
        try {
            Object obj = Class.forName(className).newInstance();
            // getField finds only public fields, and get(obj) works whether App_Path is static or
            // an instance field.
            String appPath = (String) obj.getClass().getField("App_Path").get(obj);
            ModuleApplication module = (ModuleApplication) Class.forName(appPath).newInstance();
            // The Application is set before onCreate so the module can already use it there.
            module.setApplication(application);
            module.onCreate();
            modules.add(module);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public void initWorkThreads() {
        for (ModuleApplication module : modules) {
            module.initWorkThread();
        }
    }

    public void init(Application application) {
        this.application = application;
        try {
            // If scanning fails, routeClassNames stays null and loadModules then loads nothing.
            routeClassNames = RouteClassScanner.getClassNames(application, RouteConfig.ROUTES_PACKAGE);
            logger.debug(RouteConfig.LOG_TAG, "all=" + routeClassNames.size());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void initDelayWorkThreads() {
        for (ModuleApplication module : modules) {
            module.initDelayWorkThread();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (ModuleApplication module : modules) {
            module.onConfigurationChanged(newConfig);
        }
    }

    public void loadModules() {
        // Guards the case where init failed (null) or found no route classes (empty).
        if (routeClassNames != null && routeClassNames.size() != 0) {
            for (String className : routeClassNames) {
                loadModule(className);
            }
        }
    }

    public void onLowMemory() {
        for (ModuleApplication module : modules) {
            module.onLowMemory();
        }
    }

    public void onTerminate() {
        for (ModuleApplication module : modules) {
            module.onTerminate();
        }
    }

    public void onTrimMemory(int level) {
        for (ModuleApplication module : modules) {
            module.onTrimMemory(level);
        }
    }
}
