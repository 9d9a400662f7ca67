/*
 * When its popup closes, tells the activity to redraw the tab with the pop-up drawable, choosing
 * state 1 or 0 from the action string.
 */
package app.manager.install.time

import android.widget.PopupWindow
import app.manager.install.time.R
import strings.lookup.EncodedStringLookup
import th.z.q.AppManagerActivity

class PopupDismissListener(val holder: AppManagerActivity, val action: String) :
    PopupWindow.OnDismissListener {

    override fun onDismiss() {
        // An action matching neither lookup leaves the tab untouched.
        when(action) {
            EncodedStringLookup.lookup(byteArrayOf(), 0x40) -> AppManagerActivity.updateTabView(holder, R.drawable.app_manager_pop_up, 1)
            EncodedStringLookup.lookup(byteArrayOf(), 0xF4) -> AppManagerActivity.updateTabView(holder, R.drawable.app_manager_pop_up, 0)
        }
    }
}
