package support.coroutine.scope.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The scope of [model], cancelled when it is cleared. */
fun scopeOf(model: ViewModel): CoroutineScope = model.viewModelScope
