/*
 * Builds a route tag by joining decoded text pieces, the configured limit, the app's display name
 * and the distribution channel, then opens that route with two more decoded values. The dialog and
 * toast functions differ only in which decoded pieces they use.
 */
package app.clean.process

import app.base.core.di.component.holder.AppComponentHolder
import app.clean.core.R
import app.debug.cache.AppProxy
import app.web.client.ArouterNavigator as ARouterNavigator
import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder

/**
 * Read from the shared asset config on every access. It falls back to 1 when the key is absent or
 * its value is not an integer, so a value of "abc" gives 1.
 */
val configuredLimit: Int
    get() = (AssetStreamOpener.instance as AssetStreamOpener).getValueByKey(ResourceStringDecoder.decode(byteArrayOf(), 190))?.toIntOrNull() ?: 1

fun showCleanDialog() {
    val tag = StringDecoder.decode(byteArrayOf(), 48) + configuredLimit +
            ResourceStringDecoder.decode(byteArrayOf(), 59) +
            AppComponentHolder.getString(R.string.app_name) +
            StringDecoder.decode(byteArrayOf(), 229) +
            AppProxy.getChannel()

    ARouterNavigator.openRoute(
            null, ARouterNavigator.RouteParams(tag, StringDecoder.decode(byteArrayOf(), 144), StringDecoder.decode(byteArrayOf(), 106))
    )
}

fun showCleanToast() {
    val tag = ResourceStringDecoder.decode(byteArrayOf(), 235) + configuredLimit +
            StringDecoder.decode(byteArrayOf(), 139) +
            AppComponentHolder.getString(R.string.app_name) +
            ResourceStringDecoder.decode(byteArrayOf(), 44) +
            AppProxy.getChannel()

    ARouterNavigator.openRoute(
            null, ARouterNavigator.RouteParams(tag, ResourceStringDecoder.decode(byteArrayOf(), 116), StringDecoder.decode(byteArrayOf(), 2))
    )
}
