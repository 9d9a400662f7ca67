/*
 * Watches a Boolean LiveData and shows or hides the result area of the owning
 * SecurityCheckFragment's binding.
 */
package com.vellafen.peldenia.ui.scenes.model.securitycheck

import support.lifecycle.LiveDataObserver

class VisibilityObserver<T>(val owner: SecurityCheckFragment) : LiveDataObserver {

    override fun onChanged(data: Any?) {
        // A null value passes the cast, but a non-Boolean value throws ClassCastException.
        val visible = data as Boolean?
        if (ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oo0o0oo0(byteArrayOf(), 153, visible)) {
            ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.o0O00OO(byteArrayOf(), 3,
                    SecurityCheckFragment.bindingOf(owner).resultBinding.resultText, 0)
        } else if (SecurityCheckFragment.bindingOf(owner).resultBinding.resultText.visibility == android.view.View.VISIBLE) {
            SecurityCheckFragment.bindingOf(owner).resultBinding.root.visibility = android.view.View.INVISIBLE
        }
    }

}
