package a;

import a.RouterMap__TheRouter__1039948267;
import a.RouterMap__TheRouter__1041400798;
import a.RouterMap__TheRouter__1078991469;
import a.RouterMap__TheRouter__1126965023;
import a.RouterMap__TheRouter__1172861679;
import a.RouterMap__TheRouter__1228962178;
import a.RouterMap__TheRouter__1257698096;
import a.RouterMap__TheRouter__1295590975;
import a.RouterMap__TheRouter__1566453502;
import a.RouterMap__TheRouter__1633686578;
import a.RouterMap__TheRouter__165918366;
import a.RouterMap__TheRouter__1723361497;
import a.RouterMap__TheRouter__1771616338;
import a.RouterMap__TheRouter__1780870209;
import a.RouterMap__TheRouter__2013222000;
import a.RouterMap__TheRouter__249216333;
import a.RouterMap__TheRouter__249606220;
import a.RouterMap__TheRouter__288308731;
import a.RouterMap__TheRouter__304214788;
import a.RouterMap__TheRouter__420725564;
import a.RouterMap__TheRouter__4723254;
import a.RouterMap__TheRouter__529824103;
import a.RouterMap__TheRouter__725347019;
import a.RouterMap__TheRouter__802590856;
import a.RouterMap__TheRouter__822876553;
import a.RouterMap__TheRouter__886163706;
import a.RouterMap__TheRouter__940333396;

import android.content.Context;

import kotlin.Metadata;

import app.home.HomeTabNavigator;
import app.lifecycle.ActivityLifecycleTracker;

import com.caldanor.icity.icityapp.modules.main.view.MainActivity;
import com.therouter.TheRouter;
import com.therouter.flow.Digraph;
import com.therouter.inject.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import router.init.RouteStub;

@Metadata(d1 = {"\u0000\u001c\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\u001a\u0006\u0010\u0001\u001a\u00020\u0000\u001a\u0010\u0010\u0004\u001a\u00020\u00002\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u001a\u0018\u0010\t\u001a\u00020\u00002\b\u0010\u0006\u001a\u0004\u0018\u00010\u00052\u0006\u0010\b\u001a\u00020\u0007\u001a\u0006\u0010\n\u001a\u00020\u0000\u00a8\u0006\u000b"}, d2 = {"Lkotlin/e2;", "d", "", "obj", "b", "Landroid/content/Context;", "context", "Lo5/a;", "digraph", "a", "c", "router_release"}, k = 2, mv = {1, 6, 0})
public final class TheRouterServiceProvideInjecter {
    public static final void initDefaultRouteMap() {
        try {
            RouterMap__TheRouter__1039948267.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouteStub.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__1041400798.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__1078991469.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouteStub.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouteStub.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__1126965023.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__1172861679.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__1228962178.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__1257698096.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouteStub.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__1295590975.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouteStub.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__1566453502.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__1633686578.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__165918366.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__1723361497.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__1771616338.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__1780870209.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__2013222000.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__249216333.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouteStub.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__249606220.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__288308731.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__304214788.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__420725564.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouteStub.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__4723254.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouteStub.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__529824103.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__725347019.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__802590856.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__822876553.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouteStub.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__886163706.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            RouterMap__TheRouter__940333396.addRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static final void autowiredInject(@Nullable Object obj) {
    }

    public static final void addFlowTask(@Nullable Context context, @NotNull Digraph digraph) {
    }

    /** Service providers: HomeTabNavigator switches the bottom tab of the main screen on top. */
    public static final void trojan() {
        TheRouter.getRouterInject().privateAddInterceptor(new Interceptor() {
            @Override
            public <T> T interception(Class<T> type, Object... params) {
                return type != HomeTabNavigator.class ? null : type.cast((HomeTabNavigator) index ->
                        ((MainActivity) ActivityLifecycleTracker.getInstance().getTopActivity()).changeBottomTab(index));
            }
        });
    }
}
