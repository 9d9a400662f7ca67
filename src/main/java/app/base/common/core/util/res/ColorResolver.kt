package app.base.common.core.util.res

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.base.core.di.component.holder.AppComponentHolder

/** Colours of the app's resources. */
object ColorResolver {

    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes res: Int): Int = ContextCompat.getColor(AppComponentHolder.baseAppComponent.application(), res)
}
