package app.config.helper

import api.model.TaggedValue
import app.log.Analytics
import strings.lookup.EncodedStringLookup
import core.component.AppComponentHolder

suspend fun startLoad() {
    val tagged = try {
        val adTag = ConfigHelper.openSession(
            AppComponentHolder.instance().config
        )
        TaggedValue(0, code = EncodedStringLookup.decode(byteArrayOf(), 120), body = adTag)
    } catch (e: Exception) {
        e.printStackTrace()
        TaggedValue(1, e.message)
    }
    Analytics.instance().adConfigObservable.update(tagged)
}
