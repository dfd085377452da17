/*
 * Registers a single route for the app update screen. addRoute builds one RouteItem from the path
 * and class name and passes it to addRouteItem without parameters.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__886163706 : IRouterMapAPT {

    companion object {

        const val THEROUTER_APT_VERSION = "1.2.1"

        const val TAG = "Created by routerdev, and KSP Version is 1.2.1."

        const val ROUTERMAP = "[{\"path\":\"/update/UpdateAppActivity\",\"className\":\"com.inspur.comp_update.UpdateAppActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            val item0 = RouteItem(
                "/update/UpdateAppActivity",
                "com.caldanor.comp_update.UpdateAppActivity",
                "",
                ""
            )

            addRouteItem(item0)
        }
    }
}
