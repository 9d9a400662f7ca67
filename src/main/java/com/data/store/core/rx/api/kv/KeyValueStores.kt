/*
 * Hands out writers for the config_store MMKV file; nothing is written until the returned
 * Completable is subscribed.
 */
package com.data.store.core.rx.api.kv

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable

/** The online config's stored values (MMKV "config_store", as ConfigStore reads them), written as Completables. */
object KeyValueStores {

    class Store(private val kv: MMKV) {
        /**
         * Objects are stored as their Gson JSON string, so a reader must parse them back.
         */
        fun putObject(key: String, value: Any): Completable = Completable.fromAction { kv.encode(key, Gson().toJson(value)) }

        fun putLong(key: String, value: Long): Completable = Completable.fromAction { kv.encode(key, value) }
    }

    @JvmStatic
    fun get(): Store = Store(MMKV.mmkvWithID("config_store"))
}
