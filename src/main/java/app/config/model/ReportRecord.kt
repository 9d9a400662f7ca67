/*
 * A Gson-mapped record of two counter strings and a time. Its flag checks compare each counter
 * against a decoded constant, and its equality is value-based over all three fields.
 */
package app.config.model

import com.google.gson.annotations.SerializedName
import app.text.StringHelper
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup

class ReportRecord(
    @SerializedName("atCtr")
    private val atCounter: String = ByteStringDecoder.decode(byteArrayOf(), 249),
    @SerializedName("atTime")
    val atTime: Long = 0,
    @SerializedName("reportCtr")
    private val reportCounter: String = EncodedStringLookup.decode(byteArrayOf(), 22)
) {

    /**
     * Compares by string content, not identity; a record built without this argument holds its
     * decoded default instead.
     */
    fun hasAtCounter(): Boolean {
        return atCounter.equals(ByteStringDecoder.decode(byteArrayOf(), 168))
    }

    fun hasReportCounter(): Boolean {
        return reportCounter.equals(ByteStringDecoder.decode(byteArrayOf(), 119))
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ReportRecord && this.atCounter == other.atCounter && this.atTime == other.atTime && this.reportCounter == other.reportCounter
    }

    /**
     * Combines the same three fields that equals compares, in the same order, so records that are
     * equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = atCounter.hashCode()
        result = 31 * result + atTime.hashCode()
        result = 31 * result + reportCounter.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 185)).append(atCounter)
            .append(ByteStringDecoder.decode(byteArrayOf(), 69)).append(atTime)
            .append(ByteStringDecoder.decode(byteArrayOf(), 189)).append(reportCounter)
        // Passes the assembled label-and-value builder to StringHelper.appendDecoded together with
        // one more encoded piece, and returns that call's result as the text.
        return StringHelper.appendDecoded(byteArrayOf(65), 104, builder)
    }

}
