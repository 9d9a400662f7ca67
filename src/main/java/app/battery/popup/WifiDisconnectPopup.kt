/*
 * Supplies the ad item for a Wi-Fi disconnect popup: an icon, a MenuItem of texts fetched by index
 * through EncodedStringLookup and ResourceStringDecoder, and a fragment from ScenesFragment. The
 * message joins two fetched texts and colours the second with a colour that is fetched the same
 * way.
 */
package app.battery.popup

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.data.dao.MenuItem
import app.stats.modules.AdItem
import app.finger.scenes.ScenesFragment
import com.aimandroidfnl.dmkctsbanana.R.drawable as NewsPopupConstants
import app.support.text.codec.core.ResourceStringDecoder
import app.text.StringHelper
import api.model.AdViewMap
import strings.lookup.EncodedStringLookup

class WifiDisconnectPopup : AdItem() {

    override fun createFragment(dismissCallback: AdViewMap<Fragment, Boolean>): Fragment {
        // The fragment gets the wrapper rather than dismissCallback, so each result it reports
        // reaches the caller with false as the second value.
        return ScenesFragment.newInstance(DismissCallbackWrapper(dismissCallback))
    }

    override fun getIconRes(): Int {
        return NewsPopupConstants.news_tp_pop_wifi_disconnect
    }

    override fun buildPopup(): MenuItem {
        val title = EncodedStringLookup.lookup(byteArrayOf(), 253)
        val subtitle = ResourceStringDecoder.decode(byteArrayOf(), 239)
        val actionText = EncodedStringLookup.lookup(byteArrayOf(), 57)
        val description = ResourceStringDecoder.decode(byteArrayOf(), 74)
        val prefix = EncodedStringLookup.lookup(byteArrayOf(), 190)
        val highlight = ResourceStringDecoder.decode(byteArrayOf(), 8)
        // The span below runs from prefix.length to prefix.length + highlight.length. For example,
        // a 5-char prefix and a 3-char highlight colour indices 5 to 7. This matches the highlight
        // only if the combined text is prefix then highlight.
        val message = SpannableString(StringHelper.combine(prefix, highlight))
        // Colour only the appended part of the message
        message.setSpan(
                ForegroundColorSpan(Color.parseColor(ResourceStringDecoder.decode(byteArrayOf(), 24))),
                prefix.length,
                highlight.length + prefix.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val config = MenuItem(
                2,
                title,
                subtitle,
                "",
                actionText,
                description,
                message,
                "",
                ""
        )

        config.position = 26

        return config
    }

    /**
     * Returns true whatever afterLoad holds.
     */
    override fun isCurrentPage(afterLoad: Any?): Boolean {
        return true
    }

    /**
     * Adapts the caller's callback to any type pair. onResult casts p0 to Fragment, so a
     * non-Fragment argument throws ClassCastException, and p1 is dropped.
     */
    class DismissCallbackWrapper<T, D>(private val wrapped: AdViewMap<Fragment, Boolean>) : AdViewMap<T, D> {

        override fun onResult(p0: T, p1: D) {
            wrapped.onResult(p0 as Fragment, false )
        }


    }
}
