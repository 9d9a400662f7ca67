package app.common.lib.utils.ui.helper

import android.content.Context
import com.aimandroidfnl.dmkctsbanana.R

/** The backgrounds of the clean pages' headers. */
object BackgroundHelper {

    /** The header's background while the junk found is within bounds. */
    @JvmStatic
    fun getHeaderBackground(context: Context): Int = R.drawable.cleanup_header_bg
}
