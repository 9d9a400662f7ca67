/*
 * Subclasses supply clearCache, which onCleared runs when the ViewModel framework discards this
 * view model.
 */
package app.ui.base.core.model

import androidx.lifecycle.ViewModel

/** A view model that drops a cache ([clearCache]) when its owner is gone. */
abstract class CacheAction : ViewModel() {

    abstract fun clearCache()

    override fun onCleared() {
        clearCache()
    }
}
