package app.result

import o00ooo.oooo0ooO.oOO0OO0o_2 as LiveDataBase

/**
 * Publishes Resource states for a single value of type T.
 */
class ResourceLiveData<T> : LiveDataBase<Resource<T>>()
