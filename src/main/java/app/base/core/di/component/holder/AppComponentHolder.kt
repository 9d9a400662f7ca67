/*
 * Keeps one BaseAppComponent, made when the object first loads. The field, the getter and the
 * top-level property all give out that same instance. attach passes the Application to it, and
 * getString looks text up through the component's application.
 */
package app.base.core.di.component.holder

import android.app.Application
import androidx.annotation.StringRes
import app.platform.core.base.component.api.BaseAppComponent

/** Holds the app-wide [BaseAppComponent]. */
object AppComponentHolder {

    @JvmField
    val baseAppComponent: BaseAppComponent = BaseAppComponent()

    @JvmStatic
    fun getInstance(): BaseAppComponent = baseAppComponent

    @JvmStatic
    fun attach(application: Application) {
        baseAppComponent.attach(application)
    }

    @JvmStatic
    fun getString(@StringRes resId: Int): String = baseAppComponent.application().getString(resId)
}

/** The app-wide component, as [AppComponentHolder.baseAppComponent]. */
val baseAppComponent: BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
