/*
 * Starts ARouter navigation to a path from the given activity. ARouter must be initialised before
 * the first call.
 */
package app.core.util.action

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the page that the app registers under a route path. */
object PageLauncher {

    @JvmStatic
    fun open(activity: Activity, path: String) {
        ARouter.getInstance().build(path).navigation(activity)
    }
}
