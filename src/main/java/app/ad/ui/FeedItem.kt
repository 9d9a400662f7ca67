/*
 * Holds one feed entry read from JSON through Gson's short serialized keys, plus two derived
 * fields that Gson skips. After deserialization, call refreshDerived to fill tags and
 * formattedDate from the raw tag text and timestamp.
 */
package app.ad.ui

import app.support.text.codec.core.ResourceStringDecoder
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import lib.strings.StringDecoder

open class FeedItem {

    @SerializedName("c")
    var content: String? = ""

    @SerializedName("t")
    var title: String = ""

    @SerializedName("cmt_num")
    private val commentCount: String = ""

    @SerializedName("f")
    var cover: String = ""

    @SerializedName("u")
    open val avatar: String = ""

    @SerializedName("i")
    private val tagText: String? = ""

    @SerializedName("display")
    val display: String = ""

    @SerializedName("p")
    private val timestamp: String = ""

    @Transient
    var tags: List<String>? = null

    @Transient
    var formattedDate: String = ""

    /**
     * Tags are replaced only when tagText is non-empty and the split yields parts; otherwise the
     * previous value is kept.
     */
    fun refreshDerived() {
        if (!tagText.isNullOrEmpty()) {
            val parts = tagText.split(*charArrayOf())
            if (parts.isNotEmpty()) {
                tags = parts
            }
        }
        // timestamp is given in seconds
        timestamp.toLongOrNull()?.let { sec ->
            val date = Date(sec * 1000)
            // Seconds are scaled to milliseconds, so "60" gives Date(60000). A non-numeric
            // timestamp leaves formattedDate unchanged.
            formattedDate = SimpleDateFormat(ResourceStringDecoder.decode(byteArrayOf(), 246)).format(date)
        }
    }

    companion object {
        /**
         * Runs once when the class is initialized; every decoded result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 192)
            StringDecoder.decode(byteArrayOf(), 250)
            ResourceStringDecoder.decode(byteArrayOf(), 191)
            ResourceStringDecoder.decode(byteArrayOf(), 172)
        }
    }
}
