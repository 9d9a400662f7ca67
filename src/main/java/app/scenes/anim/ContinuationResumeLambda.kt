/*
 * Listens for Boolean expand-state changes: true passes the header tip text view to a helper call,
 * false hides the tip indicator.
 */
package app.scenes.anim

import android.view.View
import androidx.lifecycle.Observer

class ContinuationResumeLambda<T>(val fragment: SceneAnimFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast fails with ClassCastException if the observed value is not a Boolean.
        val isExpand = value as Boolean
        if (isExpand) {
            val tipText = fragment.requireBinding().header.tipText
            ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.o0O00OO(byteArrayOf(), 215, tipText, 0)
        } else {
            val tipText = fragment.requireBinding().header.tipText
            if (tipText.visibility == View.VISIBLE) {
                val header = fragment.requireBinding().header
                // INVISIBLE keeps the indicator's layout space, so the header does not shift.
                header.tipIndicator.visibility = View.INVISIBLE
            }
        }
    }

}
