/*
 * Abstracts tagged logging at five levels, each with a variant that also takes a Throwable, so
 * Logs can swap the backend without touching callers.
 */
package app.logging;

public interface Logger {

    int verbose(String tag, String msg);

    int debug(String tag, String msg);

    int info(String tag, String msg);

    int warn(String tag, String msg);

    int error(String tag, String msg);

    int verboseThrowable(String tag, String msg, Throwable t);

    int debugThrowable(String tag, String msg, Throwable t);

    int infoThrowable(String tag, String msg, Throwable t);

    int warnThrowable(String tag, String msg, Throwable t);

    int errorThrowable(String tag, String msg, Throwable t);
}
