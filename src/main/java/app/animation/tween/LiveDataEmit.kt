/*
 * setValue is only allowed on the main thread, so other threads post, and observers get the value
 * later.
 */
package app.animation.tween

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Hands an animation state to the observers: at once on the main thread, posted from others. */
internal fun <T> MutableLiveData<T>.emit(value: T?) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}
