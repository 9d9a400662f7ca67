/*
 * Converts any message into event parameters. Text becomes a single entry under a decoded key;
 * null and any other type give an empty map.
 */
package app.ad.ui

import app.support.text.codec.core.ResourceStringDecoder

object ToMapUtil {

    /**
     * - null：返回空 Map
     * - 字符串：封装为单个字段
     * - 其他：返回空 Map
     */
    @JvmStatic
    fun Any?.toMap(): Map<String, String> = when (this) {
        null -> emptyMap()
        is CharSequence ->
            mapOf(
                ResourceStringDecoder.decode(byteArrayOf(), 0x79) to toString()
            )
        else -> emptyMap()
    }
}
