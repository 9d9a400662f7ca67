/*
 * Defines the phone-cooling landing scene on top of BaseSceneLanding, supplying its config, icon,
 * display item, excluded scene ids and permission screen. The display item carries a
 * SpannableString in which the label text is found inside the main text and styled. The permission
 * step hands the caller's callback to a CoolDownFragment shown in the given container.
 */
package app.scene.wifi

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.util.text.codec.bytes.ByteStringDecoder
import app.clean.process.FragmentSwitcher
import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.SceneItem
import app.scenes.landing.BaseSceneLanding
import app.scenes.cooldown.CoolDownFragment
import androidx.core.util.Consumer
import strings.lookup.EncodedStringLookup

/**
 * 手机降温
 */
class CoolingScene : BaseSceneLanding() {

    /**
     * The menu range ends at 66 where the widget span starts, so the two ranges meet without
     * overlap.
     */
    override fun createSceneInfo(): ConnectionConfig = ConnectionConfig(
        permission = "",
        tag = ByteStringDecoder(byteArrayOf(), 60),
        route = null,
        menuRange = Coordinate(0, 66),
        widgetSpan = Coordinate(66, 92)
    )

    override fun getIconResId(): Int = LandingRes.ic_cooling_function

    override fun newSceneInfo(): SceneItem {
        val text = EncodedStringLookup(byteArrayOf(), 90)
        val label = EncodedStringLookup(byteArrayOf(), 25)
        // 用AbsoluteSizeSpan修改数值
        val colorSpanText = SpannableString(text)
        // Color.parseColor throws IllegalArgumentException for an unparseable string; a result of
        // 0 (fully transparent black) skips all styling.
        val color = Color.parseColor(ByteStringDecoder(byteArrayOf(), 199))
        // The true flag makes 30 a dip size rather than raw pixels.
        val absoluteSizeSpan = AbsoluteSizeSpan(30, true)
        if (color != 0) {
            // indexOf gives -1 when the label is absent, leaving the text unstyled.
            val startIndex = text.indexOf(label)
            if (startIndex >= 0) {
                // End is exclusive: a label of length 3 at index 4 spans characters 4, 5 and 6.
                val endIndex = startIndex + label.length
                // 修改字号
                colorSpanText.setSpan(absoluteSizeSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 修改颜色
                colorSpanText.setSpan(ForegroundColorSpan(color), startIndex, startIndex +label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 修改字体粗
                colorSpanText.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex +label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // The styled text goes into mix; the other fields take decoded strings.
        return SceneItem(
            categoryId = 2,
            link = ByteStringDecoder(byteArrayOf(), 221),
            process = EncodedStringLookup(byteArrayOf(), 144),
            screen = EncodedStringLookup(byteArrayOf(), 194),
            thumb = EncodedStringLookup(byteArrayOf(), 215),
            tabCode = ByteStringDecoder(byteArrayOf(), 53),
            task = ByteStringDecoder(byteArrayOf(), 96),
            message = EncodedStringLookup(byteArrayOf(), 236),
            selection = ByteStringDecoder(byteArrayOf(), 49),
            mix = colorSpanText
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // apply returns the parent's own list with 2 and 13 appended; duplicates are kept.
        return super.getExcludedSceneIds().apply {
            addAll(listOf(2, 13))
        }
    }

    override fun showPermissionScene(host: FragmentActivity, container: ViewGroup, callback: Consumer<Boolean>) {
        val fragment = CoolDownFragment.newInstance(callback)
        // The fragment is placed in the container by its id, so the container needs a valid id.
        FragmentSwitcher.showFragment(host.supportFragmentManager, fragment, container.id, "")
    }
}
