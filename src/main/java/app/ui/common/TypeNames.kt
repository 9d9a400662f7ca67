/*
 * Maps a tab type id to a decoded name, with getTypeName doing the lookup and saveTypeName
 * reporting it as an event.
 */
package app.ui.common

import app.debug.cache.EventDispatcher
import app.support.report.event.EventReporter
import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder

object TypeNames {

    @JvmStatic
    fun saveTypeName(typeId: Int) {
        val currentTabTypeName = getTypeName(typeId)
        // The name goes both into createParams and under a decoded key.
        val params = EventReporter.createParams(byteArrayOf(), 44, currentTabTypeName)
        params.put(ResourceStringDecoder.decode(byteArrayOf(), 141), currentTabTypeName)

        EventReporter.dispatchEvent(byteArrayOf(), 14, EventDispatcher, params)
    }

    @JvmStatic
    fun getTypeName(typeId: Int): String {
        // Only 2 and 4 have their own names; any other id, such as 1 or 8, gets the default.
        return if (typeId == 2) {
            StringDecoder.decode(byteArrayOf(), 1)
        } else if (typeId == 4) {
            StringDecoder.decode(byteArrayOf(), 53)
        } else {
            ResourceStringDecoder.decode(byteArrayOf(), 155)
        }
    }
}
