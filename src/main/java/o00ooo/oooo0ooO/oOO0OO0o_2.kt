package o00ooo.oooo0ooO

import androidx.lifecycle.MutableLiveData

/** Live data under its shrunk name: [oO0OOoO0] sets the value on the main thread, [oo0Oo0Oo] posts it from any thread, [o0OO0ooO] reads it. */
open class oOO0OO0o_2<T> : MutableLiveData<T>() {

    fun oO0OOoO0(value: T?) = setValue(value)

    fun oo0Oo0Oo(value: T) = postValue(value)

    fun o0OO0ooO(): T? = value
}
