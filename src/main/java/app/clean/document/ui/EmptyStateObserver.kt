/*
 * Sets the fragment's action and secondary buttons from whether the observed list is empty: both
 * become unclickable and get 0.5f passed to StringHelper.applyAlpha when it is empty, and
 * clickable again at 1.0f otherwise.
 */
package app.clean.document.ui

import androidx.lifecycle.Observer
import app.text.StringHelper
import com.vellafen.module.cyleLor.VideoCleanFragment

class EmptyStateObserver<T>(private val fragment: VideoCleanFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // The unchecked cast fails for a null value or a non-List value, so this observer only
        // works on list-typed data.
        if ((value as List<*>).isEmpty()) {
            val button1 = fragment.binding.actionButton
            button1.isClickable = false
            StringHelper.applyAlpha(byteArrayOf(), 167, fragment.binding.actionButton, 0.5f)

            val button2 = fragment.binding.secondaryButton
            button2.isClickable = false
            StringHelper.applyAlpha(byteArrayOf(), 99, fragment.binding.secondaryButton, 0.5f)
        } else {
            val button1 = fragment.binding.actionButton
            button1.isClickable = true
            StringHelper.applyAlpha(byteArrayOf(), 14, fragment.binding.actionButton, 1.0f)

            val button2 = fragment.binding.secondaryButton
            button2.isClickable = true
            fragment.binding.secondaryButton.alpha = 1.0f
        }
    }
}
