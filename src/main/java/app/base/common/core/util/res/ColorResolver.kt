/*
 * Resolves colour resources to ARGB ints through ContextCompat, either against the application
 * from the component holder or against a given context.
 */
package app.base.common.core.util.res

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.base.core.di.component.holder.AppComponentHolder
import com.aimandroidfnl.dmkctsbanana.R

/** Colours of the app's resources. */
object ColorResolver {

    /**
     * Uses the application context, so it works without an activity but resolves against the
     * application's theme, not an activity's.
     */
    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes res: Int): Int = ContextCompat.getColor(AppComponentHolder.baseAppComponent.application(), res)

    /** The colour of a list's pull-to-refresh indicator: the title bar's. */
    @JvmStatic
    @ColorInt
    fun getColor(context: Context): Int = ContextCompat.getColor(context, getColorByLcAndVariant(context))

    /** The colour of a scene result page's title bar. */
    @JvmStatic
    @ColorRes
    fun getColorByLcAndVariant(context: Context): Int = R.color.scenes_title_bar
}
