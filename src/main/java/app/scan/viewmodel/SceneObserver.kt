/*
 * Maps each Boolean to the tip text's visibility; INVISIBLE rather than GONE keeps the text's
 * space, so the layout does not shift.
 */
package app.scan.viewmodel

import android.view.View
import androidx.lifecycle.Observer

/** Shows the junk page's tip while the scan steps run and hides it once they are done. */
class SceneObserver(private val owner: JunkScanFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        owner.mBinding.tipLayout.tipText.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }
}
