/*
 * Supplies the WIFI landing card on top of BaseSceneLanding: an icon, a SceneItem whose tag holds
 * a styled SpannableString, a ConnectionConfig and a longer exclusion list. Its permission step
 * shows a SecurityCheckFragment and hands the caller's Boolean callback to that fragment, so the
 * result comes back from the fragment and not from this class.
 */
package app.scene.wifi

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.text.StringHelper
import lib.strings.StringDecoder
import androidx.core.util.Consumer
import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.SceneItem
import app.scenes.landing.BaseSceneLanding
import com.vellafen.peldenia.ui.scenes.model.securitycheck.SecurityCheckFragment
import app.clean.process.FragmentSwitcher
import com.vellafen.peldenia.entity.SceneCategory
import o00ooo.oo0OoOOO.o0oooo

class WifiSceneCard : BaseSceneLanding() {
    override fun getIconResId(): Int {
        return LandingRes.ic__safe_function
    }

    /**
     * Builds item 11 from keyed StringDecoder.decode and o0oooo.oOOoOo00 calls, then styles the
     * content string before attaching it as the tag.
     */
    override fun newSceneInfo(): SceneItem {
        val decode = StringDecoder.decode(byteArrayOf(), 8)
        val decode2 = o0oooo.oOOoOo00(byteArrayOf(), 172)
        val decode3 = StringDecoder.decode(byteArrayOf(), 243)
        val decode4 = StringDecoder.decode(byteArrayOf(), 65)
        val decode5 = StringDecoder.decode(byteArrayOf(), 181)
        val decode6 = StringDecoder.decode(byteArrayOf(), 31)
        val lookup = o0oooo.oOOoOo00(byteArrayOf(), 128)
        val category = SceneCategory.WIFI
        val lookup2 = o0oooo.oOOoOo00(byteArrayOf(), 108)
        val lookup3 = o0oooo.oOOoOo00(byteArrayOf(), 137)
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so such a
        // value fails this whole method instead of just skipping the highlight.
        val parseColor =
            Color.parseColor(o0oooo.oOOoOo00(byteArrayOf(), 108))
        val spannableString = SpannableString(lookup2)
        // Enlarge, color and bold the highlighted part of the content
        if (parseColor != 0) {
            // indexOf returns -1 when the highlight is absent, so no span is set; content "Scan 3
            // risks" with highlight "3" gives start 5 and end 6.
            val start = lookup2.indexOf(lookup3)
            if (start >= 0) {
                val i = lookup3.length + start
                // Size 30 with dip=true is in density-independent pixels, and all three spans
                // share one exclusive range.
                spannableString.setSpan(
                    AbsoluteSizeSpan(30, true),
                    start,
                    i,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                StringHelper.setColorSpan(
                    parseColor,
                    spannableString,
                    start,
                    lookup3.length + start,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                StringHelper.setStyleSpan(
                    1,
                    spannableString,
                    start,
                    lookup3.length + start,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return SceneItem(
            11, decode, decode2, decode3,
            "", decode4, decode5, decode6,
            lookup, category = category, tag = spannableString
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Adds 11, the first value passed to SceneItem above, and 6 to the base list; duplicates
        // are not removed.
        val result = (super.getExcludedSceneIds() as MutableList<Int>)
        result += listOf(11, 6)
        return result
    }

    override fun createSceneInfo(): ConnectionConfig {
        return ConnectionConfig(
            "", o0oooo.oOOoOo00(byteArrayOf(), 72),
            null,
            Coordinate(0, 31),
            null
        )
    }

    override fun showPermissionScene(
        act: FragmentActivity,
        container: ViewGroup,
        resultCallback: Consumer<Boolean>
    ) {
        val fragmentManager: FragmentManager = act.supportFragmentManager
        // resultCallback becomes the fragment's visibility listener, so it fires when
        // SecurityCheckFragment reports, not when this method returns.
        FragmentSwitcher.showFragment(
            fragmentManager,
            SecurityCheckFragment().apply {
                this.onVisibilityChangeListener = resultCallback
            },
            container.id,
            ""
        )
    }
}
