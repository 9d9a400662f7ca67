/*
 * Returns whatever context the base app component gives, fetched anew on every call.
 */
package app.ad.platform

import android.content.Context
import app.base.core.di.component.holder.AppComponentHolder

/** The context that the ad SDK parts make their views with: the app's. */
object SdkPlatformService {

    @JvmStatic
    fun getContext(): Context = AppComponentHolder.baseAppComponent.context()
}
