/*
 * Wraps one Boolean in a data class with its own toString.
 */
package app.flags

import app.text.StringHelper
import strings.lookup.EncodedStringLookup

data class BooleanFlag(
    val value: Boolean
) {
    /**
     * Replaces the generated toString with a looked-up prefix followed by value.
     */
    override fun toString(): String =
        StringHelper.finishString(
            byteArrayOf(),
            157,
            StringBuilder().append(EncodedStringLookup.lookup(byteArrayOf(), 141)).append(value)
        )
}
