/*
 * Reads the cached feed from FeedRepository's disk key-value store, using logTag as the key. It
 * parses the JSON array into FeedItem objects, refreshes each item's derived data, emits the list
 * once and completes. A missing or empty value is reported as a NoSuchElementException. Any
 * exception from the lookup or the parsing is sent to the emitter as an error.
 */
package app.ad.ui

import app.config.model.ConfigKeys
import com.alibaba.fastjson.JSON
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.plugins.RxJavaPlugins

class PagesLoader : ObservableOnSubscribe<List<FeedItem>> {
    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<List<FeedItem>>) {
        val repository = FeedRepository
        try {
            // The store comes from a Lazy, so it is created on first access inside the try. A
            // failure while creating it is reported through onError.
            val kv = repository.diskKvLazy.value
            val cacheKey = repository.logTag
            val value = kv.getValue(cacheKey)
            // A null value and an empty string both count as no cache, and the return stops the
            // method before any parsing.
            if (value == null || value.isEmpty()) {
                if (!emitter.isDisposed) {
                    val ex = NoSuchElementException(
                        cacheKey + o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 51))
                    // tryOnError returns false when the downstream has already cancelled. The
                    // exception then goes to RxJava's global handler instead of being lost.
                    if (!emitter.tryOnError(ex)) RxJavaPlugins.onError(ex)
                }
                return
            }
            val result = JSON.parseArray(value, FeedItem::class.java)
            // 逐项刷新派生数据
            if (result != null) for (item in result) item.refreshDerived()
            // A null parse result is emitted as an empty list, so the subscriber still gets onNext
            // and then completion.
            val list = result ?: emptyList()
            if (!emitter.isDisposed) {
                emitter.onNext(list)
                emitter.onComplete()
                val messageBytes = byteArrayOf()
                for (i in 19 downTo 1) {
                    messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
                }
                messageBytes[0] = (messageBytes[0].toInt() xor 190).toByte()
                // The log line ends with the number of emitted items, closed by a ']'.
                ConfigKeys.instance.getKeyAHandleInstance().log(
                    StringBuilder().append(String(messageBytes, Charsets.UTF_8))
                        .append(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 124))
                        .append(list.size)
                        .append(']')
                        .toString())
            }
        } catch (e: Exception) {
            // After onComplete the emitter counts as disposed, so an exception thrown by the
            // logging above is not reported anywhere.
            if (!emitter.isDisposed) if (!emitter.tryOnError(e)) RxJavaPlugins.onError(e)
        }
    }
}
