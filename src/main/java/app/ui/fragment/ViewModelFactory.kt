/*
 * A factory that answers every create request with a new ClearCacheAction, whatever class is asked
 * for.
 */
package app.ui.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

class ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(cls: Class<T>): T {
        return ClearCacheAction() as T
    }
}
