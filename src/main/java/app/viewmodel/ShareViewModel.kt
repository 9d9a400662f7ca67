/*
 * Exposes the share state as a LiveData whose setter is made public through logInfo.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.result.Resource

/** State of sharing the weather card: loading while the card is saved and shared. */
class ShareViewModel : ViewModel() {

    class StateLiveData : MutableLiveData<Resource<String>>() {
        /**
         * This is setValue underneath, so it must be called on the main thread, and observers are
         * notified at once.
         */
        fun logInfo(value: Resource<String>) = setValue(value)
    }

    val logInfoInt2 = StateLiveData()
}
