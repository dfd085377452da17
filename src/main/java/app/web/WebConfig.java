/*
 * Build-time constants for the web module: release build, debugging off, and its package name.
 */
package app.web;

public final class WebConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.caldanor.icity.web";
  public static final String BUILD_TYPE = "release";
}
