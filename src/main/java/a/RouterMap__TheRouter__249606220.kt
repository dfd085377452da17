/*
 * Registers the two square screens, a fragment and an activity, under separate paths. addRoute
 * creates one RouteItem per path and registers each right away, fragment first. Neither route
 * carries parameters, so no login flag is set.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__249606220 : IRouterMapAPT {

    companion object {

        const val THEROUTER_APT_VERSION = "1.2.1"

        const val TAG = "Created by routerdev, and KSP Version is 1.2.1."

        /**
         * JSON listing both routes with empty params maps, under the same two paths that addRoute
         * registers.
         */
        const val ROUTERMAP = "[{\"path\":\"/square/SquareFragment\",\"className\":\"com.inspur.icity.square.view.SquareFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/square/SquareActivity\",\"className\":\"com.inspur.icity.square.view.SquareActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            val item0 = RouteItem(
                "/square/SquareFragment",
                "com.caldanor.icity.square.view.SquareFragment",
                "",
                ""
            )

            addRouteItem(item0)
            val item1 = RouteItem(
                "/square/SquareActivity",
                "com.caldanor.icity.square.view.SquareActivity",
                "",
                ""
            )

            addRouteItem(item1)
        }
    }
}
