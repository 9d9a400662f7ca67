/*
 * Named status record parsed from JSON; success means status equals a decoded constant.
 */
package app.ad.ui

import com.google.gson.annotations.SerializedName
import codec.text.TextDecoder

data class StatusEntry(
    @SerializedName("name")
    val name: String,
    @SerializedName("c")
    val code: String,
    @SerializedName("status")
    private val status: String
) {
    /**
     * Gives Gson empty-string defaults for absent keys.
     */
    constructor() : this("", "", "")

    fun isSuccess(): Boolean = status == TextDecoder.decode(
            byteArrayOf(),
            16
        )
}
