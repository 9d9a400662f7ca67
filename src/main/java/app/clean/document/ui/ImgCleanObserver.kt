/*
 * Ignores the posted number: any change hides the fragment's loading view.
 */
package app.clean.document.ui

import androidx.lifecycle.Observer

/** The image page's end of a clean: its loading closes. */
class ImgCleanObserver(private val fragment: ImgCleanFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.hideLoading()
    }
}
