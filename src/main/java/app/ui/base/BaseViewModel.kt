/*
 * Base view model that collects Rx disposables for disposal in onCleared and runs coroutines in
 * viewModelScope, reporting loading and errors as UiEvent values on events.
 */
package app.ui.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import lib.strings.StringDecoder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    private val requestDisposables = CompositeDisposable()
    val events = MutableLiveData<UiEvent>()

    /**
     * This extension form is callable in subclasses as disposable.observe(). It compiles to the
     * same JVM signature as the method below, which is why that method has its own JvmName.
     */
    fun Disposable.observe() {
        requestDisposables.add(this)
    }

    @JvmName("observeDisposable")
    fun observe(disposable: Disposable) {
        requestDisposables.add(disposable)
    }

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        onError: ((Exception) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // events.value may only be set on the main thread, so context must not move this coroutine
        // off viewModelScope's main dispatcher.
        viewModelScope.launch(context) {
            try {
                events.value = ShowLoadingEvent
                block()
                events.value = HideLoadingEvent
            } catch (e: Exception) {
                // Cancellation ends quietly. Other failures go to onError if one is given, or else
                // become a MessageEvent. No HideLoadingEvent is posted on this path.
                if (e is CancellationException) return@launch
                else if (onError != null) onError(e)
                else events.value = MessageEvent(e.message)
            }
        }
    }

    override fun onCleared() {
        Log.i(javaClass.simpleName, StringDecoder.decode(byteArrayOf(), 98))
        requestDisposables.clear()
    }
}
