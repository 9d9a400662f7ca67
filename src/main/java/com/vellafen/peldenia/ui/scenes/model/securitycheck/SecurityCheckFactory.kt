/*
 * Supplies SecurityCheckViewModel to a ViewModelProvider, building each one with a new
 * SecurityCheckRepository. Any other requested class is rejected with an IllegalArgumentException.
 */
package com.vellafen.peldenia.ui.scenes.model.securitycheck

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.support.text.codec.core.ResourceStringDecoder
import app.security.check.SecurityCheckRepository

internal class SecurityCheckFactory : ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SecurityCheckViewModel::class.java)) {
            // The unchecked cast to T holds because the isAssignableFrom check above has passed.
            return SecurityCheckViewModel(SecurityCheckRepository()) as T
        }
        throw IllegalArgumentException(ResourceStringDecoder.decode(byteArrayOf(), 112))
    }
}
