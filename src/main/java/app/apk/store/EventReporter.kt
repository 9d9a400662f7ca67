/*
 * Packs one APK's hash, size, modification time, path and event name into an event object, then
 * dispatches it through StringHelper to EventDispatcher.
 */
package app.apk.store

import android.content.Context
import app.base.core.di.component.holder.AppComponentHolder
import app.debug.cache.EventDispatcher
import app.text.StringHelper
import app.util.text.codec.bytes.ByteStringDecoder

object EventReporter {
    private val context: Context
    get() = AppComponentHolder.baseAppComponent.appContext

    /**
     * Every value arrives as a string, and eventName may be null. eventName is used when the
     * object is created and is also stored under its own key.
     */
    fun reportEvent(packageMD5:String,packageSize:String,packageMTime:String,packageMPath:String,eventName:String?){
        val eventObject = StringHelper.newEventObject(byteArrayOf(), 246, eventName)
        eventObject.put(ByteStringDecoder.decode(byteArrayOf(), 103),packageMD5)
        eventObject.put(getRecyclerAdapterFromBytes.strings.StringDecoder.EncodedStringLookup(byteArrayOf(), 95),packageSize)
        eventObject.put(getRecyclerAdapterFromBytes.strings.StringDecoder.EncodedStringLookup(byteArrayOf(), 179),packageMTime)
        eventObject.put(getRecyclerAdapterFromBytes.strings.StringDecoder.EncodedStringLookup(byteArrayOf(), 58),packageMPath)
        eventObject.put(getRecyclerAdapterFromBytes.strings.StringDecoder.EncodedStringLookup(byteArrayOf(), 27),eventName)

        // Dispatch comes after all five puts, so the receiver gets the complete object.
        StringHelper.dispatchEvent(byteArrayOf(), 198,
            EventDispatcher,eventObject)
    }
}
