/*
 * Converts dp to pixels for a context by delegating to ScreenHelper.dp2px.
 */
package common.ui.util.display

import android.content.Context
import base.ui.screen.metrics.ScreenHelper

object DisplayUtils {
    /** [dp] density-independent pixels in pixels of [context]'s screen. */
    fun dpToPx(context: Context, dp: Int): Int = ScreenHelper.dp2px(context, dp)
}
