/*
 * Reacts to boolean changes for the envelope test fragment. True marks the pages active and shows
 * the text view; false hides the whole content layout, but only while the text view is visible.
 */
package app.envelope.test.observer

import android.view.View
import androidx.lifecycle.Observer
import com.vellafen.peldenia.ui.scenes.model.envelopetest.EnvelopeTestFragment

internal class EnvelopeVisibilityObserver<T>(
    private val fragment: EnvelopeTestFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        val value = t as Boolean
        if (value) {
            // Throws if the fragment's pages is null.
            fragment.pages!!.isActive = true
            EnvelopeTestFragment.binding(fragment).contentLayout.textView.visibility = View.VISIBLE
            return
        }

        val textView = EnvelopeTestFragment.binding(fragment).contentLayout.textView
        if (textView.visibility == View.VISIBLE) {
            EnvelopeTestFragment.binding(fragment).contentLayout.root.visibility = View.INVISIBLE
        }
    }
}
