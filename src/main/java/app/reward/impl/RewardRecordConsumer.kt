/*
 * RxJava success consumer. It stores a true flag under a decoded key in the shared MMKV store. It
 * then logs the given message.
 */
package app.reward.impl

import app.cache.storage.KvStore
import app.cache.timing.Timestamp as TimestampRecord
import io.reactivex.rxjava3.functions.Consumer
import strings.lookup.EncodedStringLookup

class RewardRecordConsumer<T>(val host: RewardRequestHost,val message:String) : Consumer<Any> {
    override fun accept(respons: Any) {
        // Throws ClassCastException unless the response is a Timestamp.
        val result = respons as TimestampRecord
        val kvInstance = KvStore.getInstance()
        val editor = kvInstance.mmkv
        editor.encode(
            EncodedStringLookup.lookup(
                byteArrayOf(),
                252
            ), true
        )
        // The info line is a decoded prefix followed by the message passed to the constructor.
        host.logger.info(EncodedStringLookup.lookup(byteArrayOf(),77)+message)
    }
}
