/*
 * Finishing ends the activity on any click; the clicked view is not used.
 */
package app.cleaner.feature.cleanup.ui.manager

import android.view.View
import th.z.q.AppManagerActivity

/** The toolbar's back arrow: closes the page. */
class NavigationBackListener(private val activity: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
