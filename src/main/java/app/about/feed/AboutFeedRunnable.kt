/*
 * When run, this turns off the tracker's debug mode, then works in the fragment's coroutine scope.
 * It builds a key=value query from the proxy's app id, config value and app key, encodes its UTF-8
 * bytes as base64url, and opens a route built around the encoded text. Both the plain query and
 * the encoded form are logged only when LogSwitch.isEnabled(1) is true.
 */
package app.about.feed

import app.core.log.AppLogger
import app.debug.cache.AppProxy
import app.delegate.ActivityTracker
import app.web.client.ArouterNavigator
import app.sdk.log.core.print.level.LogSwitch
import app.text.StringHelper
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.openlib.ui.about.AboutFragment
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import strings.lookup.EncodedStringLookup

class AboutFeedRunnable(private val fragment: AboutFragment) : Runnable {
    override fun run() {
        // This runs synchronously on the calling thread before the coroutine is launched, so it
        // takes effect even if the launched block never runs.
        ActivityTracker.getInstance().debugMode = false
        fragment.scope.launch {
            val proxy = AppProxy.instance
            // Builds "key=value" pairs from the app info and joins them into one query
            val plainText = listOf(
                ByteStringDecoder.decode(byteArrayOf(), 129) to proxy.getAppId(),
                EncodedStringLookup.lookup(byteArrayOf(), 111) to proxy.getConfigValue(),
                EncodedStringLookup.lookup(byteArrayOf(), 6) to proxy.getAppKey(),
            ).map { it.first + "=" + it.second }
                .joinToString(separator = EncodedStringLookup.lookup(byteArrayOf(), 184), transform = IdentityMapper)
            if (LogSwitch.isEnabled(1)) {
                AppLogger.log(StringHelper.composeMessage(byteArrayOf(), 203, StringBuilder(), plainText))
            }

            // The URL-safe alphabet uses '-' and '_' in place of '+' and '/', so the encoded query
            // can be placed into the link built next.
            val encoded = plainText.toByteArray(Charsets.UTF_8).toByteString().base64Url()
            if (LogSwitch.isEnabled(1)) {
                AppLogger.log(StringHelper.composeMessage(byteArrayOf(), 227, StringBuilder(), encoded))
            }

            // The encoded query goes to composeLink, and the resulting string is the first route
            // parameter passed to openRoute.
            val link = StringHelper.composeLink(byteArrayOf(), 238, StringBuilder(), encoded)
            ArouterNavigator.openRoute(fragment.context,
                ArouterNavigator.RouteParams(link,
                    ByteStringDecoder.decode(byteArrayOf(), 46),
                    ByteStringDecoder.decode(byteArrayOf(), 84)))
        }
    }
}
