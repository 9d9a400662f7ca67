package app.device.info

import android.content.Context
import com.strings.codec.bytes.decode.ByteStringDecoder
import shared.strings.EncodedStringLookup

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
