package app.ad.ui

import com.google.gson.annotations.SerializedName as JsonKey
import codec.text.TextDecoder

data class StatusEntry(
    @JsonKey("name")
    val name: String,
    @JsonKey("c")
    val code: String,
    @JsonKey("status")
    private val status: String
) {
    constructor() : this("", "", "")

    fun isSuccess(): Boolean = status == TextDecoder.decode(
            byteArrayOf(),
            16
        )
}
