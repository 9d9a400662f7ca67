/*
 * One lazily made instance wraps MMKV's default store, and MMKV must be initialized before that
 * first access.
 */
package app.main.mine.menu.local

import com.tencent.mmkv.MMKV

/** The mine page's local key-value store (the menu it last showed). */
class LocalStore private constructor() {
    val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        val instance: LocalStore by lazy { LocalStore() }
    }
}
