/*
 * Opens a config session and publishes the outcome to the analytics config observable.
 */
package app.config.helper

import api.model.TaggedValue
import app.log.Analytics
import strings.lookup.EncodedStringLookup
import app.component.di.holder.AppComponentHolder

suspend fun startLoad() {
    // Success is tagged 0 with the session tag, and failure 1 with the exception message. Either
    // way, observers get exactly one update.
    val tagged = try {
        val adTag = ConfigHelper.openSession(
            AppComponentHolder.instance().config
        )
        TaggedValue(0, message = EncodedStringLookup.decode(byteArrayOf(), 120), data = adTag)
    } catch (e: Exception) {
        e.printStackTrace()
        TaggedValue(1, e.message)
    }
    Analytics.instance().adConfigObservable.update(tagged)
}
