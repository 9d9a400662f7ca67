/*
 * Holds a typed entry made of two integers, two strings and an optional FeedCard, with
 * hand-written equality, hashing and text output. The FeedCard arrives as the constructor
 * parameter feedCard and is kept only in the property option, so all three methods read option.
 */
package app.model.settings

import api.model.FeedCard
import app.text.builder.support.BuilderStrings
import app.text.codec.keyed.KeyedDecoder
import strings.cipher.StringCipher

/**
 * This is a plain class, not a data class, so it has no copy or component functions.
 */
class TypedValue2(
    var type: Int = 0,
    var code: Int = 0,
    var name: String = "",
    var detail: String = "",
    feedCard: FeedCard? = null
) {
    /**
     * Reassigning option after construction changes the results of equals and hashCode.
     */
    var option: FeedCard? = feedCard

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TypedValue2 -> false
            type != other.type -> false
            code != other.code -> false
            name != other.name -> false
            detail != other.detail -> false
            option != other.option -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = 0
        // Integers are added as they are. With type 2 and code 5, the result after two steps is
        // 31*2+5 = 67.
        result = 31 * result + type
        result = 31 * result + code
        result = 31 * result + name.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + (option?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Field labels are stored encoded and decoded at runtime.
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 209)).append(type)
            .append(StringCipher.decode(byteArrayOf(), 98)).append(code)
            .append(StringCipher.decode(byteArrayOf(), 215)).append(name)
            .append(StringCipher.decode(byteArrayOf(), 98)).append(detail)
            .append(KeyedDecoder.decode(byteArrayOf(), 27)).append(option)
        // The text is finished with BuilderStrings.closeBuilder, not the finishBuilder call the
        // other settings classes use.
        return BuilderStrings.closeBuilder(byteArrayOf(25), 48, builder)
    }
}
