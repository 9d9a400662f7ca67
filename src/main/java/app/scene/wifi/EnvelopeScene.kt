/*
 * Defines the envelope scene: it builds a SceneItem whose tag is a styled SpannableString,
 * excludes its own scene id, and places its permission and landing fragments into the container
 * views it is given. newSceneInfo decodes every text field, appends a random number to the scene
 * name and highlights one decoded substring inside the tag text. Each of the two show methods
 * creates a fresh fragment and hands it to FragmentSwitcher using the container's view id.
 */
package app.scene.wifi

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import androidx.core.util.Consumer
import app.clean.process.FragmentSwitcher
import app.core.scenes.R
import app.scenes.landing.BaseSceneLanding
import app.parcel.model.RankedItem
import app.parcel.model.SceneItem
import app.scenes.landing.header.LandingEnvelopeFragment
import codec.text.StringCodec
import app.util.span.style.SpanHelper
import com.vellafen.peldenia.entity.ScenesLandingStyle
import com.vellafen.peldenia.ui.scenes.model.envelopetest.EnvelopeTestFragment
import kotlin.random.Random
import lib.strings.StringDecoder

class EnvelopeScene : BaseSceneLanding() {

    lateinit var items: MutableList<RankedItem>

    override fun newSceneInfo(): SceneItem {
        val content = StringDecoder.decode(byteArrayOf(), 156)
        val title = StringCodec.decode(byteArrayOf(), 173)
        val imgUrl = StringCodec.decode(byteArrayOf(), 137)
        val author = StringDecoder.decode(byteArrayOf(), 49)

        val iconPath = StringDecoder.decode(byteArrayOf(), 94)
        val date = StringCodec.decode(byteArrayOf(), 166)
        // The builder holds a decoded prefix followed by a random integer from the inclusive range
        // 10..20, so one of eleven values. It is then passed to SpanHelper.appendDecoded together
        // with another encoded chunk.
        val sceneName = SpanHelper.appendDecoded(
            byteArrayOf(),
            146,
            StringBuilder()
                .append(StringCodec.decode(byteArrayOf(), 243))
                .append((10..20).random(Random))
        )
        val endTime = StringDecoder.decode(byteArrayOf(), 198)

        val text = StringDecoder.decode(byteArrayOf(), 234)
        val sceneInfo = StringDecoder.decode(byteArrayOf(), 66)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. A result
        // of 0, which is fully transparent black, skips all of the highlighting below.
        val foregroundSpan = Color.parseColor(StringCodec.decode(byteArrayOf(), 201))

        val spannableString = SpannableString(text)
        if (foregroundSpan != 0) {
            // Enlarge, colour and bolden the highlighted part of the text
            val indexColor = text.indexOf(sceneInfo)
            // Spans are applied only when the substring is actually present in the text. For
            // example, a match at index 4 of length 3 styles characters 4 to 6 (end 7 exclusive)
            // at 30 dip, in the parsed colour and in bold.
            if (indexColor >= 0) {
                val end = indexColor + sceneInfo.length
                spannableString.setSpan(
                    AbsoluteSizeSpan(30, true),
                    indexColor,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanHelper.applyColorSpan(
                    foregroundSpan,
                    spannableString,
                    indexColor,
                    indexColor + sceneInfo.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                SpanHelper.applyStyleSpan(
                    Typeface.BOLD,
                    spannableString,
                    indexColor,
                    indexColor + sceneInfo.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }
        }
        // Scene id 19 is the same id that getExcludedSceneIds adds to its list.
        return SceneItem(
            19,
            content,
            title,
            imgUrl,
            author,
            iconPath,
            date,
            sceneName,
            endTime,
            tag = spannableString
        )
    }

    @DrawableRes
    override fun getIconResId(): Int {
        return R.drawable.ic_redpacket_function
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Casts the parent's list to a mutable one and appends 19 on every call, without checking
        // whether 19 is already present.
        val mutableList = super.getExcludedSceneIds() as MutableList<Int>
        mutableList.addAll(listOf(19))
        return mutableList
    }

    override fun showPermissionScene(
        activity: FragmentActivity,
        scenePermissionLayout: ViewGroup,
        callback: Consumer<Boolean>
    ) {
        // The callback is set before the fragment is shown, so the fragment holds the caller's
        // result consumer from the moment it appears.
        val fragment = EnvelopeTestFragment()
        fragment.callback = callback
        FragmentSwitcher.showFragment(activity.supportFragmentManager, fragment, scenePermissionLayout.id, "")
    }

    override fun showSceneFragment(
        activity: FragmentActivity,
        sceneFragmentLayout: ViewGroup,
        loadingStyle: ScenesLandingStyle
    ) {
        val fragment = LandingEnvelopeFragment()
        FragmentSwitcher.showFragment(activity.supportFragmentManager, fragment, sceneFragmentLayout.id, "")
    }
}
