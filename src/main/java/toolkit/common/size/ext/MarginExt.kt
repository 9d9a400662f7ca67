package toolkit.common.size.ext

import android.util.DisplayMetrics

/** A margin of [dp] in pixels of these metrics. */
fun DisplayMetrics.calcMargin(dp: Int): Int = (dp * density + 0.5f).toInt()
