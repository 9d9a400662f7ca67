/*
 * Opens routed pages through ARouter and hands the route's parameters over through the shared
 * SceneFormatter store. Each entry point first stores the RouteParams under a key, then navigates,
 * so whatever handles the route can read the parameters back from that store.
 */
package app.web.client

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import app.core.base.ui.page.common.BaseFragment
import com.foundation.base.app.ui.scene.SceneFormatter
import com.dn.vi.app.base.app.kt.ARouterContext

class ArouterNavigator {
    /**
     * Describes one route request; only path is required, the other fields default to empty
     * strings and false.
     */
    data class RouteParams(
        var path: String,
        var group: String = "",
        var name: String = "",
        var tag: String = "",
        var enabled: Boolean = false
    )

    companion object {
        /** The store the routes' parameters are handed through. */
        val instance: SceneFormatter get() = SceneFormatter.instance

        init {
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 170)
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 198)
        }

        /**
         * 创建路由片段.
         */
        @JvmStatic
        fun createRoute(routeParams: RouteParams): BaseFragment {
            // Creates the shared formatter lazily, so the put below never hits a missing instance.
            if (SceneFormatter.instance == null) {
                SceneFormatter.instance = SceneFormatter(null)
            }
            val formatter: SceneFormatter? = SceneFormatter.instance
            // The parameters must be stored before navigation so the routed page can read them
            // when it is created.
            formatter!!.put(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 3), routeParams)
            val router = ARouter.getInstance()
            val route = router.build(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 197)).navigation()
            // The cast throws if navigation yields null or anything other than a BaseFragment.
            return route as BaseFragment
        }

        /**
         * 打开路由.
         */
        @JvmStatic
        fun openRoute(context: Context?, routeParams: RouteParams) {
            if (SceneFormatter.instance == null) {
                SceneFormatter.instance = SceneFormatter(null)
            }
            val formatter: SceneFormatter? = SceneFormatter.instance
            formatter!!.put(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 216), routeParams)

            // With a context, navigation starts from the ARouterContext wrapper's base context;
            // without one, the global ARouter instance navigates with no context.
            if (context != null) {
                ARouterContext(context).apply {
                    router.build(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 12))
                        .navigation(this.baseContext)
                }
            } else {
                ARouter.getInstance().build(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 246)).navigation()
            }
        }
    }
}
