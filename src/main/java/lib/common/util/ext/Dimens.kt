package lib.common.util.ext

import android.content.Context

/** [value] dp in pixels, for [context]'s display. */
fun dp(context: Context, value: Int): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()
