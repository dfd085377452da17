/*
 * Registers a single monitoring fragment route that requires login. addRoute builds one RouteItem,
 * tags it with needLogin set to "true" and passes it to addRouteItem.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__1126965023 : IRouterMapAPT {

    companion object {

        const val THEROUTER_APT_VERSION = "1.2.1"

        const val TAG = "Created by routerdev, and KSP Version is 1.2.1."

        const val ROUTERMAP = "[{\"path\":\"/monitoring/MonitoringFragment\",\"className\":\"com.inspur.icity.monitoring.MonitoringJavaFragment\",\"action\":\"\",\"description\":\"\",\"params\":{\"needLogin\":\"true\"}}]"

        @JvmStatic
        fun addRoute() {
            val item0 = RouteItem(
                "/monitoring/MonitoringFragment",
                "com.caldanor.icity.monitoring.MonitoringJavaFragment",
                "",
                ""
            )
            // The parameter must be added before addRouteItem, so the registered route already
            // carries the login flag.
            item0.addParams("needLogin", "true")

            addRouteItem(item0)
        }
    }
}
