/*
 * Compile-time build constants for a release build with debugging turned off.
 */
package app.update;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.caldanor.comp_update";
    public static final String BUILD_TYPE = "release";
}
