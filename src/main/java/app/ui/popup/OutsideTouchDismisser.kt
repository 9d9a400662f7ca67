/*
 * Dismisses the sort popup when a touch lands outside it.
 */
package app.ui.popup

import android.view.MotionEvent
import android.view.View
import com.vellafen.module.widget.SortPopWindow

class OutsideTouchDismisser(@JvmField val popupWindow: SortPopWindow) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            popupWindow.dismiss()
        }
        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false
    }

}
