/*
 * Gives the ViewModelProvider an AdStatusNotifier backed by a new ListRepository over HomeDataImpl
 * on each create call, and rejects every other requested class.
 */
package app.home.click

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import home.data.impl.HomeDataImpl
import app.wifi.data.ListRepository

/**
 * Creates [AdStatusNotifier] backed by a [ListRepository] over [HomeDataImpl].
 */
class ListViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when the requested class is AdStatusNotifier or a supertype of it, so
        // the cast to T holds.
        if (modelClass.isAssignableFrom(AdStatusNotifier::class.java)) {
            val homeViewModel =
                AdStatusNotifier(ListRepository(HomeDataImpl()))
            return homeViewModel as T
        }
        // Reached for any class AdStatusNotifier cannot be assigned to.
        throw IllegalArgumentException(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 9))
    }
}
