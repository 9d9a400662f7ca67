/*
 * Pairs an integer type with a FeedCard and gives the pair value semantics, so two instances are
 * equal and hash alike exactly when both fields match.
 */
package app.model.sort

import api.model.FeedCard
import app.text.builder.support.BuilderStrings
import app.util.text.codec.bytes.ByteStringDecoder
import lib.strings.StringDecoder

class SortOption constructor(
    var type: Int,
    var option: FeedCard
) {

    /**
     * Checks identity first as a shortcut, then the type, and last the option through its own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SortOption) {
            return false
        }
        val that = other
        if (type != that.type) {
            return false
        }
        return option == that.option
    }

    /**
     * Example: type 2 with an option hash of 5 gives 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + option.hashCode()
        return result
    }

    /**
     * Puts a decoded label before each field, then passes the builder to BuilderStrings to produce
     * the final text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 178)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 158)).append(option)
        return BuilderStrings.appendAndBuild(byteArrayOf(), 7, builder)
    }

}
