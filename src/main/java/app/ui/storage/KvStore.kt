package app.ui.storage

import com.tencent.mmkv.MMKV

class KvStore private constructor() {

    companion object {
        @get:JvmName("instanceLazy")
        private val instance: KvStore by lazy { KvStore() }

        fun getInstance(): KvStore = instance
    }

    val mmkv: MMKV = MMKV.defaultMMKV()
}
