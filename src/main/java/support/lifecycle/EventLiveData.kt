/*
 * Chooses setValue on the main thread and postValue elsewhere, so send works from any thread.
 * Posts made before the main thread runs keep only the last value.
 */
package support.lifecycle

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** LiveData of events: [send] publishes one, at once on the main thread, posted from others. */
class EventLiveData<T> : MutableLiveData<T>() {
    fun send(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
