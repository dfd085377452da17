/*
 * Registers one route, from the H5 permission reminder path to its activity class, with no
 * parameters. addRoute builds the RouteItem and passes it straight to addRouteItem.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__1295590975 : IRouterMapAPT {

    companion object {

        const val THEROUTER_APT_VERSION = "1.2.1"

        const val TAG = "Created by routerdev, and KSP Version is 1.2.1."

        const val ROUTERMAP = "[{\"path\":\"/h5/H5PermissionRemindActivity\",\"className\":\"com.inspur.icity.web.view.H5PermissionRemindActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            // The two trailing empty strings leave the item's remaining fields blank, matching the
            // empty action and description in ROUTERMAP.
            val item0 = RouteItem(
                "/h5/H5PermissionRemindActivity",
                "com.caldanor.icity.web.view.H5PermissionRemindActivity",
                "",
                ""
            )

            addRouteItem(item0)
        }
    }
}
