/*
 * Key-value store over a SecureStore fetched lazily from SecureStoreProvider on first use. Writes
 * are committed at once and their failures dropped; reads rethrow any failure as a
 * NoSuchElementException whose message is built from the key.
 */
package app.ad.ui

import app.storage.secure.SecureStore
import app.storage.secure.SecureStoreProvider
import app.strings.builder.MessageDecoder
import java.util.NoSuchElementException

class SecureStorage : KeyValueStore {
    val lazyStore = lazy<SecureStore> {
        SecureStoreProvider.get()
    }
    override fun putValue(key: String, value: String) {
        try {
            lazyStore.value.put(key, value).commit()
        } catch (e: Exception) {
            // 写入失败时忽略异常
        }
    }

    override fun getValue(key: String): String {
        try {
            // A failed lookup and a non-String value both end in the catch below.
            return lazyStore.value.get(key).get() as String
        } catch (e: Exception) {
            throw NoSuchElementException(
                MessageDecoder.build(
                    byteArrayOf(),
                    246,
                    StringBuilder(),
                    key
                )
            )
        }
    }

}
