/*
 * Computes an anchor view's rectangle in pixels by wrapping its window position into the real
 * display size, then shifting it by the negated offsets.
 */
package app.ui.metrics

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

object WindowRectUtils {
    /**
     * 计算view在屏幕的位置
     */
    fun calculateAnchorRect(anchorView: View, xOff: Int, yOff: Int): Rect {
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        val context = anchorView.context
        val windowManager =
            context.getSystemService(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 108)) as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getRealMetrics(displayMetrics)
        // Real metrics include the system decorations, so the width and height cover the full
        // physical display.
        val maxWidth = displayMetrics.widthPixels

        val context1 = anchorView.context
        val windowManager1 =
            context1.getSystemService(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 247)) as WindowManager
        val display1 = windowManager1.defaultDisplay
        val displayMetrics1 = DisplayMetrics()
        display1.getRealMetrics(displayMetrics1)
        val maxHeight = displayMetrics1.heightPixels


        // Positions are wrapped into the display: an x of 1200 on a 1080-wide display becomes 120.
        var anchorViewX = location[0] % maxWidth
        var anchorViewY = location[1] % maxHeight
        // Kotlin's % keeps the sign of the dividend, so -100 % 1080 is -100, and adding 1080 gives
        // 980.
        if (anchorViewX < 0) {
            anchorViewX += maxWidth
        }
        if (anchorViewY < 0) {
            anchorViewY += maxHeight
        }
        val rect = Rect()
        // The rectangle takes the anchor's measured size, which stays zero until the view has been
        // measured.
        rect.set(anchorViewX, anchorViewY, anchorView.measuredWidth + anchorViewX, anchorView.measuredHeight + anchorViewY)

        // The offsets are subtracted, so an xOff of 10 and a yOff of 20 move the rectangle 10 left
        // and 20 up.
        rect.offset(-xOff, -yOff)
        return rect
    }

}
