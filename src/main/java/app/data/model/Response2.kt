package app.data.model

import com.google.gson.annotations.SerializedName as JsonKey
import app.strings.building.core.BuilderDecoder
import app.support.text.codec.core.ResourceStringDecoder
import app.text.ByteCipher

data class Response2(
    @JsonKey("aos")
    val total: Int = 0,
    @JsonKey("acs")
    val count: Int = 0,
    @JsonKey("data")
    val items: List<Item>? = null
) {
    companion object {}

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
