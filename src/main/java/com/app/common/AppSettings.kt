/*
 * Keeps one lazily created shared instance that reads and writes an integer in the default MMKV
 * store.
 */
package com.app.common

import com.tencent.mmkv.MMKV
import lib.strings.StringDecoder

/**
 * App配置管理
 */
class AppSettings {
    private val mmkv: MMKV = MMKV.defaultMMKV()
    companion object {
        @get:JvmName("lazyInstance") private val instance by lazy {
            AppSettings()
        }

        fun getInstance(): AppSettings {
            return instance
        }
    }

    // 获取存储的数据
    fun getStoredValue(): Int {
        // A missing key yields the default 0 rather than null or an error.
        return mmkv.decodeInt(StringDecoder.decode(byteArrayOf(), 25), 0)
    }

    fun setStoredValue(value: Int) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(), 104), value)
    }
}
