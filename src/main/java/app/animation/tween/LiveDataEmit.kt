package app.animation.tween

import androidx.lifecycle.MutableLiveData

/** Sets the animation's state on its live data; a null state (no animator) is not sent. */
fun <T> MutableLiveData<T>.emit(value: T?) {
    if (value != null) setValue(value)
}
