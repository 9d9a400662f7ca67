/*
 * Gives view models a launch helper that runs a suspend block in viewModelScope, printing any
 * thrown exception instead of rethrowing it; the block's result is dropped.
 */
package api.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

open class ApiViewModel : ViewModel() {
    fun <T : Any> launch(block: suspend () -> T?) = viewModelScope.launch {
        runCatching {
            block()
        }.onFailure {
            it.printStackTrace()
        }
    }
}
