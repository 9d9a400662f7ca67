/*
 * Builds the home root view model for a ViewModelProvider and refuses any other class with
 * IllegalArgumentException.
 */
package com.app.home.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the [HomeRootViewModel]. */
class HomeRootViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also matches when ViewModel itself is asked for, since a supertype is assignable
        // from its subclass.
        if (modelClass.isAssignableFrom(HomeRootViewModel::class.java)) {
            return HomeRootViewModel() as T
        }
        throw IllegalArgumentException("Unknown view model: ${modelClass.name}")
    }
}
