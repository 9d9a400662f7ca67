// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package com.shield.messages.codec

/**
 * Both methods ignore bytes and append key's decimal text and then tag to the caller's builder,
 * which keeps the text. They return its whole contents, so a builder holding "a" with key 3 and
 * tag null gives "a3null".
 */
object MessageDecoder {
    @JvmStatic
    fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()

    @JvmStatic
    fun composeMessage(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()
}
