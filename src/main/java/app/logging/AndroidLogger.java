/*
 * Implements Logger by forwarding every call to android.util.Log at the matching priority and
 * returning Log's int result unchanged. The Throwable variants pass the exception along so the
 * platform appends its stack trace to the logged message.
 */
package app.logging;

import android.util.Log;

public class AndroidLogger implements Logger {

    @Override
    public int verbose(String tag, String msg) {
        return Log.v(tag, msg);
    }

    @Override
    public int debug(String tag, String msg) {
        return Log.d(tag, msg);
    }

    @Override
    public int info(String tag, String msg) {
        return Log.i(tag, msg);
    }

    @Override
    public int warn(String tag, String msg) {
        return Log.w(tag, msg);
    }

    @Override
    public int error(String tag, String msg) {
        return Log.e(tag, msg);
    }

    @Override
    public int verboseThrowable(String tag, String msg, Throwable t) {
        return Log.v(tag, msg, t);
    }

    @Override
    public int debugThrowable(String tag, String msg, Throwable t) {
        return Log.d(tag, msg, t);
    }

    @Override
    public int infoThrowable(String tag, String msg, Throwable t) {
        return Log.i(tag, msg, t);
    }

    @Override
    public int warnThrowable(String tag, String msg, Throwable t) {
        return Log.w(tag, msg, t);
    }

    @Override
    public int errorThrowable(String tag, String msg, Throwable t) {
        return Log.e(tag, msg, t);
    }
}
