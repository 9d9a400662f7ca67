package app.reward.impl

/** Formats the animated gold values (two decimals, through app.zoom.FloatFormatter). */
class FloatFormatter private constructor() {

    fun format(value: Float): String = app.zoom.FloatFormatter.formatFloat(value, 2)

    companion object {
        private val holder by lazy { FloatFormatter() }

        @JvmStatic
        fun getInstance(): FloatFormatter = holder
    }
}
