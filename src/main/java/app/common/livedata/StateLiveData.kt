package app.common.livedata

import androidx.lifecycle.MutableLiveData

/** A [MutableLiveData] that holds the latest state of a source (connection, Wi-Fi switch, scan list). */
class StateLiveData<T> : MutableLiveData<T>()
