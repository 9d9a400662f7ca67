/*
 * Holds one lazily created wrapper around MMKV's default instance, shared everywhere through
 * getInstance.
 */
package app.scenes.lib.common

import com.tencent.mmkv.MMKV

/**
 * desc   : 本地主要的KV存储：自用MMKV进行存储
 */
class KvStorage private constructor() {
    val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val lazyInstance by lazy {
            KvStorage()
        }

        fun getInstance() = lazyInstance
    }
}
