/*
 * Holds a static reporter instance; report forwards a throwable, tag and message to that
 * instance's handle with error level 1, and drops the report when no instance has been assigned.
 */
package location.request;

public class CrashReporter {
    public static CrashReporter instance;
    public boolean enabled = true;
    public Thread.UncaughtExceptionHandler previousHandler;

    public void init() {
    }

    public static void report(Throwable throwable, String tag, String message) {
        if (instance != null) {
            instance.handle(throwable, 1, tag, message);
        }
    }

    public void handle(Throwable throwable, int errorLevel, String tag, String message) {
    }

    public void onResult(SdkInfo request, String sampleHash, String fpBody) {
    }

    public void onComplete(SdkInfo request, boolean isComplete) {
    }
}
