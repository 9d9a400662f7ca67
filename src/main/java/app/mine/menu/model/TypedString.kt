/*
 * Holds a type code with a name and a value and turns all three into display text: toString adds
 * each field after its own decoded label, and StringHelper then builds the final string.
 */
package app.mine.menu.model

import app.support.text.codec.core.ResourceStringDecoder
import app.text.StringHelper
import lib.strings.StringDecoder

data class TypedString(
    val type: Int,
    val name: String,
    val value: String
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 34)).append(type)
            .append(ResourceStringDecoder.decode(byteArrayOf(), 199)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 114)).append(value)
        return StringHelper.appendAndBuild(byteArrayOf(), 157, builder)
    }
}
