/*
 * One entry of the parsed data list. Gson fills the fields from the short JSON keys t, n, a and v.
 * Because every constructor parameter has a default, a missing key leaves type at -1, name null,
 * and index and value at 0.
 */
package app.data.model

import com.google.gson.annotations.SerializedName
import app.strings.building.core.BuilderDecoder
import app.support.text.codec.core.ResourceStringDecoder
import app.text.ByteCipher

data class Item(
    @SerializedName("t")
    val type: Int = -1,
    @SerializedName("n")
    val name: String? = null,
    @SerializedName("a")
    val index: Int = 0,
    @SerializedName("v")
    val value: Int = 0
) {
    /**
     * Appends a decoded separator before each field in declaration order, then hands the builder
     * to BuilderDecoder.finish for the returned text.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ByteCipher.decode(byteArrayOf(), 175))
        sb.append(type)
        sb.append(ResourceStringDecoder.decode(byteArrayOf(), 43))
        sb.append(name)
        sb.append(ResourceStringDecoder.decode(byteArrayOf(), 231))
        sb.append(index)
        sb.append(ByteCipher.decode(byteArrayOf(), 154))
        sb.append(value)
        return BuilderDecoder.finish(byteArrayOf(), 87, sb)
    }
}
