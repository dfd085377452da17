/*
 * Forwards Application lifecycle callbacks to one shared ModuleLoader through static methods. init
 * must run first: it creates the loader, has it scan for route classes and copies its logger.
 * Every other method dereferences loader, so calling one before init throws NullPointerException.
 */
package com.caldanor.api;

import android.app.Application;
import android.content.res.Configuration;

import app.logging.Logger;

/**
 * 应用生命周期注入
 */
public class AppLifecycleFacade {
    public static Logger logger;
    public static ModuleLoader loader;

    public static void initWorkThreads() {
        loader.initWorkThreads();
    }

    public static void initDelayWorkThreads() {
        loader.initDelayWorkThreads();
    }

    public static void init(Application application) {
        loader = new ModuleLoader();
        loader.init(application);
        logger = ModuleLoader.logger;
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        loader.onConfigurationChanged(newConfig);
    }

    /**
     * Call after init, because modules are built from the class names that init scanned.
     */
    public static void loadModules() {
        loader.loadModules();
    }

    public static void onLowMemory() {
        loader.onLowMemory();
    }

    public static void onTerminate() {
        loader.onTerminate();
    }

    public static void onTrimMemory(int level) {
        loader.onTrimMemory(level);
    }

}
