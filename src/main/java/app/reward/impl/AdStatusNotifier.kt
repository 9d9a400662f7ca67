/*
 * Holds four nullable values taken from a cached record: three text fields and an integer unit. It
 * gives them value equality, a matching hash and a labelled text form. ContinuationResumeLambda
 * maps the cached data into this type and parses the text fields as floats.
 */
package app.reward.impl

import app.cache.timing.Timestamp
import app.text.builder.core.impl.StringCipherBuilder
import strings.cipher.StringCipher
import lib.strings.StringDecoder

class AdStatusNotifier(
    var value: String?,
    var minText: String?,
    var currentText: String?,
    var unit: Int?
) : Timestamp() {
    /**
     * Two instances are equal when all four properties match, with nulls included; fields
     * inherited from Timestamp are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdStatusNotifier) return false
        return value == other.value &&
                minText == other.minText &&
                currentText == other.currentText &&
                unit == other.unit
    }

    /**
     * Combines the four hashes by multiplying by 31 at each step and counting null as 0, so equal
     * objects hash alike; all-null properties give 0.
     */
    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + (minText?.hashCode() ?: 0)
        result = 31 * result + (currentText?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 216)).append(value)
            .append(StringDecoder.decode(byteArrayOf(), 145)).append(minText)
            .append(StringCipher.decode(byteArrayOf(), 25)).append(currentText)
            .append(StringDecoder.decode(byteArrayOf(), 174)).append(unit)
        // The label-value pairs are handed to StringCipherBuilder with one extra byte, and its
        // result is the returned text.
        return StringCipherBuilder.appendAndBuild(byteArrayOf(-9), 222, builder)
    }
}
