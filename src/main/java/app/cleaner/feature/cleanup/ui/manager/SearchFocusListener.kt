/*
 * Only a loss of focus acts; the keyboard is hidden with the field's own window token, and gaining
 * focus does nothing.
 */
package app.cleaner.feature.cleanup.ui.manager

import android.view.View
import th.z.q.AppManagerActivity

/** Hides the keyboard when the search field loses focus. */
class SearchFocusListener(private val activity: AppManagerActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            activity.hideKeyboard(v.windowToken)
        }
    }
}
