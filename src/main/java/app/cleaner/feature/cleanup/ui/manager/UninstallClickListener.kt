/*
 * Picks the adapter for the shown page and asks it to uninstall its selected apps.
 */
package app.cleaner.feature.cleanup.ui.manager

import android.view.View
import th.z.q.AppManagerActivity

/** The uninstall button: uninstalls the apps selected on the shown page (size page 2, install-time page 3). */
class UninstallClickListener(private val activity: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Pager item 1 maps to adapter key 3; any other item, or a null pager, maps to 2. A
        // missing adapter makes the click do nothing.
        val page = if (activity.viewPager?.currentItem == 1) 3 else 2
        AppManagerActivity.getViewModel(activity).adapterMap[page]?.uninstallSelected()
    }
}
