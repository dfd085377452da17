/*
 * The route maps that TheRouter's build plugin writes for each module of the app, for the modules
 * whose generated map is not in the tree: busi_home, busiweb and oauth register their screens;
 * the other modules' maps register no route of a class in this app.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__1039948267 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
            // Each RouteItem pairs a route path with a class given as a string. The target classes
            // are therefore not needed for this file to compile.
            addRouteItem(RouteItem("/privacy/PrivacyRemindActivity", "com.caldanor.busi_home.PrivacyRemindActivity", "", ""))
            addRouteItem(RouteItem("/privacy/PrivacyLogoutActivity", "com.caldanor.busi_home.PrivacyLogoutActivity", "", ""))
            // The path and the class name do not have to match. Callers use the path string, so
            // rename classes here without changing paths.
            addRouteItem(RouteItem("/home/HomeFragment", "com.caldanor.busi_home.HomePageFragment", "", ""))
            // These four paths have no leading slash, unlike the rest; callers must use each
            // string exactly as it is registered.
            addRouteItem(RouteItem("home/bottom/one", "com.caldanor.busi_home.fragments.HomeBottomOneFragment", "", ""))
            addRouteItem(RouteItem("home/bottom/two", "com.caldanor.busi_home.fragments.HomeBottomTwoFragment", "", ""))
            addRouteItem(RouteItem("home/bottom/three", "com.caldanor.busi_home.fragments.HomeBottomThreeFragment", "", ""))
            addRouteItem(RouteItem("home/bottom/four", "com.caldanor.busi_home.fragments.HomeBottomFourFragment", "", ""))
            addRouteItem(RouteItem("/major/MajorEventActivity", "com.caldanor.busi_home.MajorEventActivity", "", ""))
            addRouteItem(RouteItem("/main/SubscribeActivity", "com.caldanor.busi_home.SubscribeActivity", "", ""))
        }
    }
}

@Keep
class RouterMap__TheRouter__1172861679 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("/web/WebviewActivity", "com.caldanor.icity.busiweb.WebviewActivity", "", ""))
            addRouteItem(RouteItem("/web/WebFragment", "com.caldanor.icity.busiweb.WebviewFragment", "", ""))
            addRouteItem(RouteItem("/web/InviteWebView", "com.caldanor.icity.busiweb.view.InviteWebView", "", ""))
            addRouteItem(RouteItem("/web/WarningWebViewActivity", "com.caldanor.icity.busiweb.view.WarningWebViewActivity", "", ""))
        }
    }
}

@Keep
class RouterMap__TheRouter__1228962178 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("/oauth/OauthActivity", "com.caldanor.icity.oauth.OauthActivity", "", ""))
            addRouteItem(RouteItem("/oauth/LoginOauthActivity", "com.caldanor.icity.oauth.LoginOauthActivity", "", ""))
            addRouteItem(RouteItem("/oauth/AutonymActivity", "com.caldanor.icity.oauth.AutonymActivity", "", ""))
            // the account-verification pages the real-name page opens: a stand-in (stubs/, verify/)
            addRouteItem(RouteItem("/auth/NormalAccountVerifyActivity", "verify.AccountVerifyActivity", "", ""))
            // Two different paths lead to the same class, so both routes open the same screen.
            addRouteItem(RouteItem("/direct/FaceAccountVerifyActivity", "verify.AccountVerifyActivity", "", ""))
        }
    }
}

@Keep
class RouterMap__TheRouter__1257698096 : IRouterMapAPT {
    /**
     * An empty addRoute registers nothing. The class still has to exist because
     * initDefaultRouteMap imports it and calls it.
     */
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__1566453502 : IRouterMapAPT {
    /**
     * initDefaultRouteMap wraps each call in its own try/catch, so one map failing does not stop
     * the maps after it.
     */
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__1633686578 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__165918366 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__1723361497 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__1771616338 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__1780870209 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__2013222000 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__249216333 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__288308731 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__304214788 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__420725564 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__4723254 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__529824103 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__725347019 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__802590856 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

@Keep
class RouterMap__TheRouter__822876553 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}

/**
 * Like every empty map above, it can only be removed together with its import and call in
 * initDefaultRouteMap.
 */
@Keep
class RouterMap__TheRouter__940333396 : IRouterMapAPT {
    companion object {
        @JvmStatic
        fun addRoute() {
        }
    }
}
