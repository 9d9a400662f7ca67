/*
 * Runs one decoder lookup when the object is first initialized and discards its result.
 */
package news.cache

import lib.strings.StringDecoder

object StringTable {
    // 类加载时调用一次解码器
    init {
        StringDecoder.EncodedStringLookup(byteArrayOf(), 112)
    }
}
