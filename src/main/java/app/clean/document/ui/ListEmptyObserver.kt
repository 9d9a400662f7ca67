/*
 * Enables both action buttons of CleanDocumentFragment when the observed list has items. When the
 * list is empty, it disables them and dims them to half opacity.
 */
package app.clean.document.ui

import androidx.lifecycle.Observer

class ListEmptyObserver<T>(private val fragment: CleanDocumentFragment) : Observer<T> {
    override fun onChanged(o: T) {
        val list = o as List<*>
        if (list.isEmpty()) {
            CleanDocumentFragment.binding(fragment).primaryButton.run {
                isClickable = false
                alpha = 0.5f
            }
            CleanDocumentFragment.binding(fragment).secondaryButton.run {
                isClickable = false
                // The secondary button is passed with 0.5f to this helper instead of having its
                // alpha set directly; the enabled branch passes 1.0f.
                ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oooo0o00(byteArrayOf(), 101, this, 0.5f)
            }
        } else {
            CleanDocumentFragment.binding(fragment).primaryButton.run {
                isClickable = true
                alpha = 1.0f
            }
            CleanDocumentFragment.binding(fragment).secondaryButton.run {
                isClickable = true
                ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oooo0o00(byteArrayOf(), 87, this, 1.0f)
            }
        }
    }
}
