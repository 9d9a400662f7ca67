/*
 * Handles an incoming deep link by its URI path. The path is split on a looked-up separator. With
 * three or more segments, segment 1 is matched against DeepLinkAd positions, and a match navigates
 * through ARouter to a looked-up route, carrying the position and segment 2. With no match, the
 * link is logged and dropped. Shorter paths go to Router.instance.dispatch, whose callback
 * receives the route to open, and this code finishes the activity there only for a non-empty
 * route.
 */
package app.deeplink

import strings.lookup.EncodedStringLookup
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.kt.ARouterContext
import com.foundation.base.app.ui.activity.RouteRequest
import com.foundation.base.app.ui.scene.SceneFormatter
import app.core.log.AppLogger
import app.routing.Router
import lib.strings.StringDecoder
import com.tz.gg.kits.deeplink.DeepLinkAd

class DeepLinkActivity : RouteRequest() {
    companion object {}

    override fun onInit() {
        val url = intent.data?.path
        // A missing data URI or an empty path logs a warning and closes the activity immediately.
        if (url.isNullOrEmpty()) {
            AppLogger.forTag(EncodedStringLookup.lookup(byteArrayOf(), 173))
                .warn(EncodedStringLookup.lookup(byteArrayOf(), 46))
            finish()
            return
        }
        AppLogger.forTag(EncodedStringLookup.lookup(byteArrayOf(), 173))
            .info(StringDecoder.decode(byteArrayOf(), 63) + url)
        // The path is non-null past the check above. Only segments 1 and 2 are read; segment 0 and
        // any later segments are ignored.
        val urlSplit = url!!.split(EncodedStringLookup.lookup(byteArrayOf(), 221))
        // Paths with at least three segments address a DeepLinkAd position directly
        if (urlSplit.size >= 3) {
            AppLogger.forTag(EncodedStringLookup.lookup(byteArrayOf(), 173))
                .info(
                    EncodedStringLookup.lookup(byteArrayOf(), 104) + urlSplit[1] +
                        EncodedStringLookup.lookup(byteArrayOf(), 220) + urlSplit[2]
                )
            var deepLinkAd: DeepLinkAd? = null
            // Linear scan in which the first constant whose position equals segment 1 wins.
            for (d in DeepLinkAd.values()) {
                if (d.position == urlSplit[1]) {
                    deepLinkAd = d
                    break
                }
            }
            if (deepLinkAd != null) {
                ARouter.getInstance()
                    .build(EncodedStringLookup.lookup(byteArrayOf(), 117))
                    .withString(StringDecoder.decode(byteArrayOf(), 129), deepLinkAd.position)
                    .withString(EncodedStringLookup.lookup(byteArrayOf(), 46), urlSplit[2])
                    .navigation()
                finish()
            } else {
                AppLogger.forTag(EncodedStringLookup.lookup(byteArrayOf(), 173))
                    .info(StringDecoder.decode(byteArrayOf(), 43) + url)
                finish()
            }
        } else {
            // The callback's string is the route to build. An empty string leaves the activity
            // open, because finish() is only called inside the non-empty branch.
            Router.instance.dispatch(url) {
                if (it.isNotEmpty()) {
                    // The flag is stored in the shared SceneFormatter store before navigating, so
                    // the opened route can read it.
                    SceneFormatter.formatterDefault().put(EncodedStringLookup.lookup(byteArrayOf(), 171), true)
                    val context = ARouterContext(this@DeepLinkActivity)
                    val postcard = context.router.build(it)
                    // Finishes before navigating, then navigates with the baseContext held by
                    // ARouterContext.
                    this@DeepLinkActivity.finish()
                    postcard.navigation(context.baseContext)
                }
            }
        }
    }
}
