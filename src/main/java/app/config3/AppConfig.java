/*
 * Build-time constants marking a release, non-debug build and giving its application identifier.
 */
package app.config3;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.caldanor.applogic_api";
  public static final String BUILD_TYPE = "release";
}
