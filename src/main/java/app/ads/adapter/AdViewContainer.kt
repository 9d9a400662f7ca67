/*
 * Places an ad view inside the parent of an AdHost that is held only through a soft reference.
 * host() reads that reference again on each call. As a result, getActivity, getContext and
 * attachAdView see null once the host is cleared or was never set, and they fall back or throw.
 */
package app.ads.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import app.ad.container.listener.AdHost
import app.sdk.ad.model.AdContainer
import app.util.text.codec.bytes.ByteStringDecoder
import java.lang.ref.SoftReference
import strings.lookup.EncodedStringLookup

class AdViewContainer : AdContainer {
    /**
     * Soft, so the host can be reclaimed and every accessor must handle null.
     */
    @JvmField
    var viewRef: SoftReference<AdHost>? = null

    override fun getActivity(): Activity? {
        var act = host()?.activity
        if (act == null) {
            // Fall back to the activity behind the host's parent view
            val parent = host()?.parent
            val context = parent?.getContext()
            // Only one wrapper level is unwrapped. A ContextWrapper whose base is another wrapper
            // around an Activity leaves act null.
            if (context is Activity) {
                act = context
            } else if (context is ContextWrapper) {
                val wrappedContext = context.getBaseContext()
                if (wrappedContext is Activity) {
                    act = wrappedContext
                }
            }
        }
        return act
    }

    /**
     * Unlike getActivity, takes the parent's context as is, so it may return a context that is not
     * an Activity.
     */
    fun getContext(): Context? {
        var context: Context? = host()?.activity
        if (context == null) {
            context = host()?.parent?.getContext()
        }
        return context
    }

    override fun attachAdView(adView: View?, platform: String?) {
        // A null view or a missing host parent throws, with the platform name in the message.
        if (adView == null) {
            throw Exception(EncodedStringLookup.decode(byteArrayOf(), 22) + platform + "]")
        }
        val container = host()?.parent
            ?: throw Exception(ByteStringDecoder.decode(byteArrayOf(), 238) + platform + "]")
        // Clearing first leaves the new ad view as the container's only child, replacing any
        // earlier one.
        container.removeAllViews()
        container.addView(adView)
    }

    fun host(): AdHost? = viewRef?.get()
}
