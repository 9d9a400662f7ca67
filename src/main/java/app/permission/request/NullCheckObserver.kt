/*
 * Starts SDK initialisation on the owning helper each time an observed value arrives that is not
 * null; null values do nothing.
 */
package app.permission.request

import api.model.TaggedValue
import support.lifecycle.LiveDataObserver
import app.strings.StringTable

class NullCheckObserver<T>(@JvmField val owner: SdkPrepareHelper) :
    LiveDataObserver {
    override fun onChanged(value: Any?) {
        val t= value as TaggedValue<*>?
        if (t!=null){
            owner.initSdk(StringTable.EncodedStringLookup(byteArrayOf(), 105))
        }
    }
}
