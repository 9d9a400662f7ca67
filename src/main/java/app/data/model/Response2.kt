/*
 * Top-level shape of the JSON that ItemCache parses: counters under aos and acs, and the entry
 * list under data. A missing data key leaves items null, which findValue treats as no match.
 */
package app.data.model

import com.google.gson.annotations.SerializedName
import app.strings.building.core.BuilderDecoder
import app.support.text.codec.core.ResourceStringDecoder
import app.text.ByteCipher

data class Response2(
    @SerializedName("aos")
    val total: Int = 0,
    @SerializedName("acs")
    val count: Int = 0,
    @SerializedName("data")
    val items: List<Item>? = null
) {
    companion object {}

    /**
     * The list is appended directly, so each Item is formatted by its own toString.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ByteCipher.decode(byteArrayOf(), 83))
        sb.append(total)
        sb.append(ByteCipher.decode(byteArrayOf(), 238))
        sb.append(count)
        sb.append(ResourceStringDecoder.decode(byteArrayOf(), 76))
        sb.append(items)
        return BuilderDecoder.finish(byteArrayOf(), 31, sb)
    }
}
