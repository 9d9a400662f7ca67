/*
 * Looks up a system service by name and reflectively calls a public no-argument method on it,
 * printing and swallowing any exception, including the one a null service raises.
 */
package app.device.info

import android.content.Context
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup

object SystemServiceHelper {
    fun invokeService(context: Context) {
        try {
            val service = context.getSystemService(EncodedStringLookup.lookup(byteArrayOf(), 89))
            service!!.javaClass.getMethod(ByteStringDecoder.decode(byteArrayOf(), 100)).invoke(service)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
