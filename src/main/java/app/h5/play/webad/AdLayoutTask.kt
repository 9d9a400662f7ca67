/*
 * Builds a white rounded FrameLayout and sizes and places it over the given WebView, using screen
 * metrics and the container dimensions. It then swaps it in as the WebView's only child and, when
 * the holder has a slot, loads an ad into it. An optional pixel offset is subtracted from the
 * vertical space; it is enabled by a resource flag that a reflective string lookup can override.
 * The task touches views, so it needs to run on the UI thread.
 */
package app.h5.play.webad

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import ad.load.impl.AdLoader as EventLogger
import ad.load.impl.PageRegistry
import app.lib.ui.common.view.drawable.shape.AdStatusNotifier
import codec.text.TextDecoder
import common.ui.util.display.DisplayUtils
import codec.text.StringCodec
import web.play.ui.H5PlayActivity

class AdLayoutTask(val adData: H5PlayActivity.AdHolder, val context: Context, val webView: WebView, val containerHeight: Int, val containerWidth: Int) : Runnable {

    override fun run() {
        val groupLayout = FrameLayout(context)
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        val flagRes =
                context.applicationContext.resources.getIdentifier(TextDecoder.decode(byteArrayOf(), 114), TextDecoder.decode(byteArrayOf(), 81), StringCodec.decode(byteArrayOf(), 168))
        // The flag stays false when the resource is absent.
        var flag = false
        if (flagRes > 0) {
            flag = context.applicationContext.resources.getBoolean(flagRes)
        }
        // A value read through reflection overrides the resource flag when it matches
        try {
            val clazz = Class.forName(StringCodec.decode(byteArrayOf(), 210))
            val method = clazz.getMethod(TextDecoder.decode(byteArrayOf(), 64), String::class.java)
            val result = method.invoke(clazz, StringCodec.decode(byteArrayOf(), 103)) as String
            if (TextDecoder.decode(byteArrayOf(), 147) == result) {
                flag = false
            } else if (StringCodec.decode(byteArrayOf(), 31) == result) {
                flag = true
            }
        } catch (e: Exception) {
        }

        // While the flag is off, m128 stays 0 and drops out of every offset below.
        var m128 = 0
        if (flag) {
            val res = context.applicationContext.resources
                .getIdentifier(StringCodec.decode(byteArrayOf(), 84), TextDecoder.decode(byteArrayOf(), 61), StringCodec.decode(byteArrayOf(), 67))
            if (res > 0) {
                m128 = context.applicationContext.resources.getDimensionPixelSize(res)
            }
        }

        // Real metrics cover the whole display, while resource metrics can be smaller, so the
        // ratios are taken against the app-visible size and then applied to real sizes.
        val realWidth = metrics.widthPixels
        val m90999 = metrics.heightPixels
        val m16771 = context.resources.displayMetrics.widthPixels
        val m1909900 = context.resources.displayMetrics.heightPixels
        // Screen height not covered by the WebView, the 24 dp strip or m128.
        val m209800 = m90999 - webView.height - DisplayUtils.dpToPx(webView.context, 24) - m128
        val m1 = DisplayUtils.dpToPx(webView.context, 24)
        val m2 = DisplayUtils.dpToPx(webView.context, 40)
        // The container height minus 40 dp, as a share of the app-visible height.
        val heightRatio = (containerHeight.minus(m2)).toFloat() / m1909900.toFloat()
        val widthRatio = containerWidth.toFloat() / m16771.toFloat()

        // The terms in parentheses reduce to webView.height, so hmmm is heightRatio times the
        // WebView height and serves as the top inset.
        val hmmm = heightRatio * (m90999 - m209800 - m1 - m128)
        val hmmm1 = widthRatio * realWidth
        val m18 = DisplayUtils.dpToPx(webView.context, 10)
        val m36 = DisplayUtils.dpToPx(webView.context, 36)
        val m19 = m18.times(2)
        val mParam = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This reduces to (webView.height - hmmm - 20 dp) * 4 / 2.3 - 56 dp; for example, 460 px
        // of remaining height becomes 800 px before the dp deductions.
        var layoutWidth = ((m90999 - (m209800 + hmmm + m1) - m128 - m19) * 4 / 2.3 - m36 - m19).toInt()
        // Too wide a result is replaced by the real width minus a horizontal inset of hmmm1 on
        // each side.
        if (layoutWidth > realWidth) {
            layoutWidth = realWidth - hmmm1.toInt() * 2
        }
        // A non-positive width leaves the MATCH_PARENT width in place.
        if (layoutWidth > 0) {
            mParam.width = layoutWidth
        }
        groupLayout.layoutParams = mParam
        // Centres the layout horizontally: a 1080 px screen with a 900 px layout shifts it by 90
        // px.
        groupLayout.translationX = (realWidth - layoutWidth).div(2) * 1.0f
        groupLayout.translationY = (hmmm + m18) * 1.0f

        val mDrawable =
            AdStatusNotifier(null, Color.WHITE)
        // The radius is set only when it differs, and invalidateSelf redraws it.
        if (mDrawable.cornerRadius != 8.0f) {
            mDrawable.setCornerRadius(8.0f)
            mDrawable.invalidateSelf()
        }

        groupLayout.setBackgroundDrawable(mDrawable)
        // Clearing first keeps the new container as the WebView's only child.
        webView.removeAllViews()
        webView.addView(groupLayout)

        // Without a slot, the empty container is shown but no ad is requested.
        if (adData.slot != null) {
            val slotId = adData.pageName
            adData.containerLayout = groupLayout
            val pageItem = PageRegistry.get().getPage(slotId)
            // The callback's slotId receives the registered page type (empty when the page is
            // unknown), and its callbackKey receives pageName.
            EventLogger.instance.loadInGroup(
                    slotId, groupLayout, adData.slot, AdResultCallback<Any>(
                            pageItem?.type ?: "", slotId, adData, groupLayout
                    )
            )
        }
    }
}
