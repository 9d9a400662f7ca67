/*
 * Rounds to two decimals in the default locale, so 3.456 gives 3.46, and the decimal separator
 * follows that locale.
 */
package app.reward.impl

import java.util.Locale

/** Formats money amounts as the wallet shows them: two decimals. */
class FloatFormatter private constructor() {

    fun format(value: Float): String = String.format(Locale.getDefault(), "%.2f", value)

    companion object {
        private val shared by lazy { FloatFormatter() }

        @JvmStatic
        fun getInstance(): FloatFormatter = shared
    }
}
