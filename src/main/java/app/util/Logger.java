/*
 * Static logging shortcuts that forward to the shared Logs logger. Several names are aliases for
 * the same level: log, d and debug go to debug; i and info to info; e and error to error. The
 * three-argument error forwards the throwable through errorThrowable.
 */
package app.util;

import app.logging.Logs;

/**
 * Static log calls of the app; each level goes to the shared app.logging logger.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Logs.getLogger().debug(tag, msg);
    }

    public static void d(String tag, String msg) {
        Logs.getLogger().debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Logs.getLogger().debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logs.getLogger().info(tag, msg);
    }

    public static void info(String tag, String msg) {
        Logs.getLogger().info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logs.getLogger().warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logs.getLogger().error(tag, msg);
    }

    public static void error(String tag, String msg) {
        Logs.getLogger().error(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Logs.getLogger().errorThrowable(tag, msg, t);
    }
}
