package app.reward.impl

import java.util.Locale

/** The wallet's shared helper for the reward dialogs and widgets. */
class DialogComponentProvider private constructor() {

    /** A money amount as the dialogs show it: two decimals. */
    fun formatNumber(value: Float): String = String.format(Locale.getDefault(), "%.2f", value)

    companion object {
        @JvmStatic
        val instance: DialogComponentProvider by lazy { DialogComponentProvider() }
    }
}
