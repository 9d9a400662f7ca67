/*
 * Observable holder whose values are Resource states, adding no behaviour.
 */
package app.result

import androidx.lifecycle.MutableLiveData

class ResourceLiveData<T> : MutableLiveData<Resource<T>>()
