/*
 * Registers ten page routes with the router by building a RouteItem for each path and class name
 * and handing it to addRouteItem, one after another in a fixed order. The companion object also
 * carries a JSON string listing the same routes next to the registration method. Four routes get a
 * needLogin parameter set to "true" before they are registered; the other six carry no parameters.
 * Each call of addRoute builds fresh items and passes them on, keeping no state here.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__1041400798 : IRouterMapAPT {

    companion object {

        const val THEROUTER_APT_VERSION = "1.2.1"

        const val TAG = "Created by routerdev, and KSP Version is 1.2.1."

        /**
         * JSON array with one object per route holding path, className, action, description and a
         * params map. addRoute builds its items from its own literals rather than parsing this
         * string.
         */
        const val ROUTERMAP = "[{\"path\":\"/user/UngroupedFragment\",\"className\":\"com.inspur.user.mine.fragment.UngroupedFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/PotentialCustomerFragment\",\"className\":\"com.inspur.user.mine.fragment.PotentialCustomerFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mine/MineFragment\",\"className\":\"com.inspur.user.mine.fragment.MineFragment\",\"action\":\"\",\"description\":\"\",\"params\":{\"needLogin\":\"true\"}},{\"path\":\"/user/AllClientFragment\",\"className\":\"com.inspur.user.mine.fragment.AllClientFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/UserShareActivity\",\"className\":\"com.inspur.user.mine.activity.UserShareActivity\",\"action\":\"\",\"description\":\"\",\"params\":{\"needLogin\":\"true\"}},{\"path\":\"/user/UserPrivacyActivity\",\"className\":\"com.inspur.user.mine.activity.UserPrivacyActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/UserInfoEditActivity\",\"className\":\"com.inspur.user.mine.activity.UserInfoActivity\",\"action\":\"\",\"description\":\"\",\"params\":{\"needLogin\":\"true\"}},{\"path\":\"/user/MyClientActivity\",\"className\":\"com.inspur.user.mine.activity.MyClientActivity\",\"action\":\"\",\"description\":\"\",\"params\":{\"needLogin\":\"true\"}},{\"path\":\"/upgrade/AboutActivity\",\"className\":\"com.inspur.user.mine.activity.AboutActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/login/LoginActivity\",\"className\":\"com.inspur.user.loginregister.activity.LoginRegisterActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            // The first argument is the route path and the second is the class it opens. The two
            // empty strings leave the remaining two fields blank.
            val item0 = RouteItem(
                "/user/UngroupedFragment",
                "com.caldanor.user.mine.fragment.UngroupedFragment",
                "",
                ""
            )

            // Each item is registered right after it is built, so the sequence item0 to item9
            // fixes the order of the calls.
            addRouteItem(item0)
            val item1 = RouteItem(
                "/user/PotentialCustomerFragment",
                "com.caldanor.user.mine.fragment.PotentialCustomerFragment",
                "",
                ""
            )

            addRouteItem(item1)
            val item2 = RouteItem(
                "/mine/MineFragment",
                "com.caldanor.user.mine.fragment.MineFragment",
                "",
                ""
            )
            // The needLogin parameter is attached before addRouteItem is called, so the item
            // already carries it when it is registered.
            item2.addParams("needLogin", "true")

            addRouteItem(item2)
            val item3 = RouteItem(
                "/user/AllClientFragment",
                "com.caldanor.user.mine.fragment.AllClientFragment",
                "",
                ""
            )

            addRouteItem(item3)
            val item4 = RouteItem(
                "/user/UserShareActivity",
                "com.caldanor.user.mine.activity.UserShareActivity",
                "",
                ""
            )
            item4.addParams("needLogin", "true")

            addRouteItem(item4)
            val item5 = RouteItem(
                "/user/UserPrivacyActivity",
                "com.caldanor.user.mine.activity.UserPrivacyActivity",
                "",
                ""
            )

            addRouteItem(item5)
            val item6 = RouteItem(
                "/user/UserInfoEditActivity",
                "com.caldanor.user.mine.activity.UserInfoActivity",
                "",
                ""
            )
            item6.addParams("needLogin", "true")

            addRouteItem(item6)
            val item7 = RouteItem(
                "/user/MyClientActivity",
                "com.caldanor.user.mine.activity.MyClientActivity",
                "",
                ""
            )
            item7.addParams("needLogin", "true")

            addRouteItem(item7)
            val item8 = RouteItem(
                "/upgrade/AboutActivity",
                "com.caldanor.user.mine.activity.AboutActivity",
                "",
                ""
            )

            addRouteItem(item8)
            // The path ends in LoginActivity, but the class registered for it is
            // LoginRegisterActivity. Callers use the path, and the route maps it to that class.
            val item9 = RouteItem(
                "/login/LoginActivity",
                "com.caldanor.user.loginregister.activity.LoginRegisterActivity",
                "",
                ""
            )

            addRouteItem(item9)
        }
    }
}
