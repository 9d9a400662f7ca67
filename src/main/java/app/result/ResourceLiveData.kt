package app.result

import androidx.lifecycle.MutableLiveData as LiveDataBase

/**
 * Publishes Resource states for a single value of type T.
 */
class ResourceLiveData<T> : LiveDataBase<Resource<T>>()
