/*
 * Exposes the app-wide component under a second holder.
 */
package app.platform.core.base.component.holder

import app.base.core.di.component.holder.AppComponentHolder
import app.platform.core.base.component.api.BaseAppComponent

/** Holds the app-wide [BaseAppComponent]; the same one as [AppComponentHolder]. */
object ComponentHolder {

    /**
     * Copies the reference once, when ComponentHolder is first used.
     */
    @JvmField
    val baseAppComponent: BaseAppComponent = AppComponentHolder.baseAppComponent
}
