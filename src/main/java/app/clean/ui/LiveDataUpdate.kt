package app.clean.ui

import androidx.lifecycle.MutableLiveData

/** Publishes [value] again (the clean page's totals after a change). */
fun <T> MutableLiveData<T>.update(value: T) = postValue(value)
