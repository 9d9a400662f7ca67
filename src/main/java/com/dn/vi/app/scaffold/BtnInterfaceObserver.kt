/*
 * Pairs a page with a LiveData holding the last code it reported.
 */
package com.dn.vi.app.scaffold

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/** Carries the result code that a headless page ([fragment]) reports to whoever waits on it. */
class BtnInterfaceObserver(val fragment: Fragment) {
    val result = MutableLiveData<Int>()

    fun notifyResult(code: Int) {
        // LiveData.setValue works only on the main thread, so notifyResult must be called there.
        result.value = code
    }
}
