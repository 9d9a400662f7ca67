/*
 * Defines a Wi-Fi landing scene with id 14 by overriding BaseSceneLanding hooks. newSceneInfo
 * builds a SceneItem whose tag is a spannable text with one keyword styled, and the other
 * overrides supply the icon, the connection settings, a network-check permission fragment and a
 * header fragment. getExcludedSceneIds adds the scene's own id 14 to the inherited list, matching
 * the id given to SceneItem.
 */
package app.scene.wifi

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.core.util.Consumer
import app.clean.process.FragmentSwitcher
import app.util.span.style.SpanHelper as SpanStyles
import app.networkcheck.landing.header.NetworkCheckFragment
import app.networkcheck.landing.header.NetworkCheckHeaderFragment
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.SceneItem
import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import app.scenes.landing.BaseSceneLanding
import com.vellafen.peldenia.entity.SceneCategory
import com.vellafen.peldenia.entity.ScenesLandingStyle

class PreventFunction : BaseSceneLanding() {
    override fun newSceneInfo(): SceneItem {
        // Every text in this method comes from o0oooo or oOOoOo00, each called with an empty byte
        // array and a number.
        val content = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 252)
        val createTitle = SpannableString(content)
        val keyword = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 29)
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so this string
        // must be a valid colour for the method to return at all.
        val color = Color.parseColor(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 221))
        // Enlarge, colour and embolden the highlighted part of the content text
        if (color != 0) {
            // Only the first case-sensitive match is styled, and a missing keyword gives -1 so
            // that no spans are added. For example, a keyword of length 4 found at index 6 gives
            // spans from 6 to 10, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
            // outside them.
            val start = content.indexOf(keyword, ignoreCase = false)
            if (start >= 0) {
                val end = start + keyword.length
                // The true argument makes 30 a size in dip rather than in pixels.
                createTitle.setSpan(AbsoluteSizeSpan(30, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanStyles.setForegroundColor(color, createTitle, start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanStyles.setTextStyle(Typeface.BOLD, createTitle, start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // The id 14 is the same id that getExcludedSceneIds appends, and the styled text is passed
        // as tag rather than as title.
        return SceneItem(
            14,
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 96),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 232),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 56),
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 132),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 86),
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 16),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 94),
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 244),
            category = SceneCategory.WIFI, tag = createTitle
        )
    }

    override fun getIconResId(): Int = LandingRes.ic_prevent_function

    override fun getExcludedSceneIds(): MutableList<Int>
        {
            // Keeps the inherited entries and appends 14, this scene's own id.
            return (super.getExcludedSceneIds() as MutableList<Int>).apply {
                addAll(listOf(14))
            }
        }

    /**
     * The second Coordinate starts at 23, the value the first one ends with.
     */
    override fun createSceneInfo(): ConnectionConfig = ConnectionConfig(
        "",
        ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 144),
        Coordinate(0, 23),
        Coordinate(23, 116),
        null
    )

    override fun showPermissionScene(
        activity: FragmentActivity,
        root: ViewGroup,
        initiate: Consumer<Boolean>
    ) {
        // Passes initiate through unchanged, so NetworkCheckFragment decides when the consumer
        // receives its Boolean.
        NetworkCheckFragment.show(activity, root, initiate)
    }

    override fun showSceneFragment(
        activity: FragmentActivity,
        root: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // The style parameter is not used here. The header fragment goes into the container with
        // root's id under an empty tag, so root needs an id the fragment manager can find.
        FragmentSwitcher.showFragment(
            activity.supportFragmentManager,
            NetworkCheckHeaderFragment(),
            root.id,
            ""
        )
    }
}
