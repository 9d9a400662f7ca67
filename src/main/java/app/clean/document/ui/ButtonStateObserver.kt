package app.clean.document.ui

import androidx.lifecycle.Observer
import app.support.invoke.runtime.EncodedCalls

class ButtonStateObserver<T>(
    val owner: SelectionBinding
) : Observer<T> {

    override fun onChanged(t: T) {
        if ((t as List<*>).isEmpty()) {
            owner.binding().primaryActionView.apply {
                this.isClickable = false
                EncodedCalls.invokeWithFloat(byteArrayOf(), 251, this, 0.5f)
            }
            owner.binding().secondaryActionView.apply {
                this.isClickable = false
                this.alpha = 0.5f
            }
        } else {
            owner.binding().primaryActionView.apply {
                this.isClickable = true
                EncodedCalls.invokeWithFloat(byteArrayOf(), 157, this, 1f)
            }
            owner.binding().secondaryActionView.apply {
                this.isClickable = true
                EncodedCalls.invokeWithFloat(byteArrayOf(), 238, this, 1f)
            }
        }
    }
}
