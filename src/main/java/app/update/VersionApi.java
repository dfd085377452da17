/*
 * Holds the endpoint address used to check for a new app version.
 */
package app.update;

public interface VersionApi {
    String VERSION_CHECK_URL = "https://app.example/icityapp/mobileAppVersion/version.v.2.0";
}
