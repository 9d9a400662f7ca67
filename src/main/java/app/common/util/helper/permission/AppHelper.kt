/*
 * Asks a new usage-access checker, given the app context from the shared component, whether usage
 * access is granted.
 */
package app.common.util.helper.permission

import app.base.core.di.component.holder.AppComponentHolder
import app.cache.scene.UsageAccessChecker

/** The app's special access that the check-up points ask about: usage access. */
object AppHelper {

    @JvmStatic
    fun hasPermission(): Boolean = UsageAccessChecker().check(AppComponentHolder.baseAppComponent.context())
}
