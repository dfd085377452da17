/*
 * Boots a fresh app and grants fine location to the application. It places a GPS location, with
 * its provider enabled, in the shadow LocationManager. It then opens MainActivity and hands it a
 * granted permission result. The city the app works out from that location is written to shared
 * preferences under location_city_code. The test polls that key until it is non-empty, then
 * compares it with a name-and-code pair.
 */
package cn.incredit.zsyx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import app.prefs.SharedPrefsHelper;

import com.caldanor.icity.icityapp.modules.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Granting location on the main screen asks the location client, which names the fix's city. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    @After
    public void tearDown() {
        TestSupport.quiet();
    }

    @Test
    public void grantedLocationNamesTheCityOfTheFix() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The grant is made before MainActivity is built, so any permission check during its setup
        // already sees it; the later callback only drives the granted branch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.65);
        fix.setLongitude(117.12);
        fix.setTime(System.currentTimeMillis());
        // The provider is enabled and the location is simulated before the activity starts, so the
        // location is in place for any request the screen makes.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The permission callback is called directly with request code 100 as it stands and one
        // granted entry, so no system dialog is involved.
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Waiting until the key is non-empty lets the city arrive after the callback returns,
        // before the exact value is compared.
        TestSupport.waitFor(() -> !SharedPrefsHelper.getInstance().getString("location_city_code").isEmpty());
        assertEquals("济南,370100", SharedPrefsHelper.getInstance().getString("location_city_code"));
    }
}
