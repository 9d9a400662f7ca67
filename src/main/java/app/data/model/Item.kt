package app.data.model

import com.google.gson.annotations.SerializedName as JsonKey
import app.strings.building.core.BuilderDecoder
import app.support.text.codec.core.ResourceStringDecoder
import app.text.ByteCipher

data class Item(
    @JsonKey("t")
    val type: Int = -1,
    @JsonKey("n")
    val name: String? = null,
    @JsonKey("a")
    val index: Int = 0,
    @JsonKey("v")
    val value: Int = 0
) {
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
