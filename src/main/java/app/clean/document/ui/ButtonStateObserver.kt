/*
 * Watches an observed value that must be a list and updates the owner's primary and secondary
 * buttons to match. An empty list makes both buttons unclickable, and a non-empty list makes both
 * clickable again. Each button is fetched again from the owner's binding on every change.
 */
package app.clean.document.ui

import androidx.lifecycle.Observer
import app.support.invoke.runtime.EncodedCalls
import app.clean.document.ui.CleanDocumentFragment as SelectionBinding

class ButtonStateObserver<T>(
    val owner: SelectionBinding
) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast throws ClassCastException for any value that is not a List, so T has to be a
        // list type in practice.
        if ((t as List<*>).isEmpty()) {
            SelectionBinding.binding(owner).primaryButton.apply {
                this.isClickable = false
                EncodedCalls.invokeWithFloat(byteArrayOf(), 251, this, 0.5f)
            }
            SelectionBinding.binding(owner).secondaryButton.apply {
                this.isClickable = false
                this.alpha = 0.5f
            }
        } else {
            SelectionBinding.binding(owner).primaryButton.apply {
                this.isClickable = true
                EncodedCalls.invokeWithFloat(byteArrayOf(), 157, this, 1f)
            }
            SelectionBinding.binding(owner).secondaryButton.apply {
                this.isClickable = true
                EncodedCalls.invokeWithFloat(byteArrayOf(), 238, this, 1f)
            }
        }
    }
}
