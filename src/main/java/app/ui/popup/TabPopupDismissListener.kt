/*
 * When the tab's popup closes, resets the tab's arrow to the down-arrow drawable, doing nothing if
 * there is no arrow view.
 */
package app.ui.popup

import android.widget.PopupWindow
import app.cleanup.R
import com.vellafen.module.widget.TxTab

class TabPopupDismissListener(@JvmField val tab: TxTab) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        tab.arrowView?.setBackgroundResource(R.drawable.cleanup_icon_arrow_down_white)
    }

}
