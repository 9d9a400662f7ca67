/*
 * Picks setValue or postValue by thread. Posted values arrive later, and rapid posts deliver only
 * the last one.
 */
package app.hotspot.selection

import android.os.Looper
import androidx.lifecycle.MutableLiveData

// Publishes the selection: at once on the main thread, posted from others.
fun <T> MutableLiveData<T>.update(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}
