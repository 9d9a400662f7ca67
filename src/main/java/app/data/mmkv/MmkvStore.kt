/*
 * Holds one lazily created holder of the default MMKV instance.
 */
package app.data.mmkv

import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {

    val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        val instanceLazy = lazy { MmkvStore() }
    }
}
