/*
 * Exposes one lazily created holder of the default MMKV instance.
 */
package app.prefs

import com.tencent.mmkv.MMKV

class KvStore private constructor() {

    companion object {
        val vmProvider = lazy { KvStore() }
    }

    val store: MMKV = MMKV.defaultMMKV()
}
