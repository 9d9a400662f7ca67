/*
 * The activity is computed once, on the first get, and the same one is returned after that.
 */
package app.base.ui.kit.common.fragment

import androidx.fragment.app.FragmentActivity

/** Gives a page's activity when first asked. */
class ActivityProvider(private val activity: Lazy<FragmentActivity>) {
    fun get(): FragmentActivity = activity.value
}
