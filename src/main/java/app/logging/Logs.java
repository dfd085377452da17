/*
 * Holds a process-wide Logger, defaulting to AndroidLogger, that callers can read or replace.
 */
package app.logging;

public final class Logs {

    public static Logger logger = new AndroidLogger();

    public static Logger getLogger() {
        return logger;
    }

    public static void setLogger(Logger logger) {
        Logs.logger = logger;
    }
}
