/*
 * Keeps one Long in the default MMKV instance through now, read with a default of 0, and creates
 * the store only through lazyStore.
 */
package app.delegate

import com.tencent.mmkv.MMKV

class MmkvLongStore private constructor() {
    val storage: MMKV = MMKV.defaultMMKV()!!

    var now: Long
        get() = storage.decodeLong(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 44), 0L)
        set(value) {
            storage.encode(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 157), value)
        }

    companion object {
        val lazyStore = lazy {
            MmkvLongStore()
        }
    }
}
