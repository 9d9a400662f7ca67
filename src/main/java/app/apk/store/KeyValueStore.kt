package app.apk.store

import com.tencent.mmkv.MMKV

class KeyValueStore private constructor() {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun readInt(): Int {
        // The key name is kept as XOR-chained bytes and rebuilt on each use
        val keyBytes = byteArrayOf()
        for (i in 8 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        keyBytes[0] = (keyBytes[0].toInt() xor 10).toByte()
        return mmkv.decodeInt(String(keyBytes, Charsets.UTF_8),0)
    }

    fun writeInt(value: Int){
        // The key name is kept as XOR-chained bytes and rebuilt on each use
        val keyBytes = byteArrayOf()
        for (i in 8 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        keyBytes[0] = (keyBytes[0].toInt() xor 10).toByte()
        mmkv.encode(String(keyBytes, Charsets.UTF_8),value)
    }

    companion object {
        private val lazyInstance: Lazy<KeyValueStore> = lazy {
            KeyValueStore()
        }

        fun getInstance(): KeyValueStore {
            return lazyInstance.value
        }
    }
}
