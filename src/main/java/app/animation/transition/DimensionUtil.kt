/*
 * Converts dp to physical pixels using the display metrics of the context held by the app-wide
 * component holder.
 */
package app.animation.transition

import android.util.TypedValue
import app.base.core.di.component.holder.AppComponentHolder

object DimensionUtil {
fun dpToPx(dp: Float): Float {
    val appComponent = AppComponentHolder.baseAppComponent
    val context = appComponent.context()
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    )
}
}
