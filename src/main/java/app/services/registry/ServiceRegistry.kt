/*
 * Builds and navigates an ARouter postcard for a path, and turns any RuntimeException along the
 * way into a null result.
 */
package app.services.registry

import com.alibaba.android.arouter.launcher.ARouter

/** Finds the app's services (ARouter providers) by path; null when none answers. */
object ServiceRegistry {

    @JvmStatic
    fun get(path: String): Any? = try {
        ARouter.getInstance().build(path).navigation()
    } catch (e: RuntimeException) {
        null
    }
}
