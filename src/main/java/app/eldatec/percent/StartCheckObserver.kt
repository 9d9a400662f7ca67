/*
 * Observes a boolean for the fragment's boost status: false hides the status block, true ends the
 * ad wait and shows decoded status text.
 */
package app.eldatec.percent

import android.view.View
import androidx.lifecycle.Observer
import app.widget.TextBinder

class StartCheckObserver<T>(
    val fragment: EldaTecFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (!(value as Boolean)) {
            val statusText = fragment.binding.boostStatus.statusText
            if (statusText.visibility == View.VISIBLE) {
                fragment.binding.boostStatus.root.visibility = View.INVISIBLE
            }
        } else {
            // Lets waitAdLoadEnd stop polling so runStartCheck reports before 8 seconds pass.
            fragment.getBoostViewModel().adLoadEnded = true
            val statusText2 = fragment.binding.boostStatus.statusText
            TextBinder.setDecodedText(byteArrayOf(), 227, statusText2, 0)
        }
    }
}
