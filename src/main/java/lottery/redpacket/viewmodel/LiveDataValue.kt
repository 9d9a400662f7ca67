package lottery.redpacket.viewmodel

import androidx.lifecycle.MutableLiveData

/** Sets the live data's value (shrunk name of setValue the view models call). */
fun <T> MutableLiveData<T>.oO0OOoO0(value: T) = setValue(value)
