package app.result

import getRecyclerAdapterFromBytes.livedata.LiveDataBase

/**
 * Publishes Resource states for a single value of type T.
 */
class ResourceLiveData<T> : LiveDataBase<Resource<T>>()
