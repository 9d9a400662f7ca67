/*
 * Sends one of two decoded event names to EventDispatcher, picked by the Source ordinal. A source
 * with any other ordinal sends nothing.
 */
package app.dialog.click

import app.debug.cache.EventDispatcher
import com.mc.cpyr.lib_common.utils.Source
import strings.lookup.EncodedStringLookup
import app.util.text.codec.bytes.ByteStringDecoder

object AwardSourceHandler : (Source) -> Unit {

    override fun invoke(source: Source) {
        when (source.ordinal) {
            1 -> EventDispatcher.instance.onEvent(ByteStringDecoder.decode(byteArrayOf(), 50))
            6 -> EventDispatcher.instance.onEvent(EncodedStringLookup.decode(byteArrayOf(), 33))
        }
    }
}
