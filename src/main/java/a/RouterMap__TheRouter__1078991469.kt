/*
 * Registers three routes, for a notice screen, the main screen and an empty home fragment, by
 * building a RouteItem per path and handing each to addRouteItem in order. Only the main screen
 * route gets the needLogin parameter, which is added before that route is registered. The
 * ROUTERMAP constant lists the same three paths as JSON.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__1078991469 : IRouterMapAPT {

    companion object {

        const val THEROUTER_APT_VERSION = "1.2.1"

        const val TAG = "Created by routerdev, and KSP Version is 1.2.1."

        /**
         * JSON array with one object per route. The MainActivity entry is the only one with a
         * non-empty params map.
         */
        const val ROUTERMAP = "[{\"path\":\"/app/NoticeRemindActivity\",\"className\":\"com.inspur.icity.icityapp.modules.main.view.NoticeRemindActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/app/MainActivity\",\"className\":\"com.inspur.icity.icityapp.modules.main.view.MainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{\"needLogin\":\"true\"}},{\"path\":\"/empty/EmptyFragment\",\"className\":\"com.inspur.icity.icityapp.modules.main.EmptyHomeFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            val item0 = RouteItem(
                "/app/NoticeRemindActivity",
                "com.caldanor.icity.icityapp.modules.main.view.NoticeRemindActivity",
                "",
                ""
            )

            addRouteItem(item0)
            val item1 = RouteItem(
                "/app/MainActivity",
                "com.caldanor.icity.icityapp.modules.main.view.MainActivity",
                "",
                ""
            )
            // Set before registration, so the MainActivity route is stored with needLogin already
            // present.
            item1.addParams("needLogin", "true")

            addRouteItem(item1)
            val item2 = RouteItem(
                "/empty/EmptyFragment",
                "com.caldanor.icity.icityapp.modules.main.EmptyHomeFragment",
                "",
                ""
            )

            addRouteItem(item2)
        }
    }
}
