/*
 * Checks that the Application the runner builds brings up the app's shared parts in order:
 * providers first, then the preference store is read and written, then the route map is awaited
 * and two paths are matched, and last the list of lifecycle modules is counted.
 */
package cn.incredit.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import app.prefs.SharedPrefsHelper;

import com.caldanor.api.AppLifecycleFacade;
import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.icityapp.core.IcityShellApplication;
import com.caldanor.user.IcityUserApplication;
import com.therouter.router.RouteMapKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Application the manifest names starts the app's parts. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationInitRegistersPrefsRoutesAndModules() throws Exception {
        // The runner builds whatever Application the manifest names, so this fails if the manifest
        // names another class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof IcityShellApplication);
        TestSupport.startProviders();
        assertNotNull(BaseApplication.getmSpHelper());
        SharedPrefsHelper.getInstance().putString("k", "v");
        assertEquals("v", SharedPrefsHelper.getInstance().getString("k"));

        // Paths are matched only after the route map reports it is inited, since both lookups
        // below read that map.
        TestSupport.waitFor(RouteMapKt::getInitedRouteMap);
        assertEquals("com.caldanor.user.loginregister.activity.LoginRegisterActivity",
                RouteMapKt.matchRouteMap("/login/LoginActivity").getClassName());
        assertEquals("com.caldanor.busi_home.PrivacyRemindActivity",
                RouteMapKt.matchRouteMap("/privacy/PrivacyRemindActivity").getClassName());

        // Exactly one module must be loaded and it must be the user module; any extra registration
        // fails the size check.
        assertEquals(1, AppLifecycleFacade.loader.modules.size());
        assertTrue(AppLifecycleFacade.loader.modules.get(0) instanceof IcityUserApplication);
    }
}
