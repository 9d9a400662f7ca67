/*
 * Builds a landing scene for a camera check. Its scene item carries decoded text fields and a
 * title whose highlighted substring is restyled. The fragment host is a group of three named
 * suspend steps, each pausing 700 ms and then returning true. The scene also supplies a connection
 * config and a camera icon, and adds its own id 6 to the parent's excluded scene ids.
 */
package app.scene.wifi

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import app.coroutines.CoroutineRunner
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import app.parcel.model.SceneItem
import app.scenes.landing.BaseSceneLanding
import app.text.ByteCipher
import app.support.text.codec.core.ResourceStringDecoder
import app.util.span.style.SpanHelper as SpanStyler

class CameraCheckScene : BaseSceneLanding() {

    override fun newSceneInfo(): SceneItem {
        val titleText = ByteCipher.decode(byteArrayOf(), 20)
        val byteDes = ResourceStringDecoder.decode(byteArrayOf(), 158)
        val iconResName = ResourceStringDecoder.decode(byteArrayOf(), 4)
        val iconResName2 = ResourceStringDecoder.decode(byteArrayOf(), 227)
        val fontTypeface = ByteCipher.decode(byteArrayOf(), 219)
        val textColorText = ResourceStringDecoder.decode(byteArrayOf(), 190)
        val backgroundColor = ByteCipher.decode(byteArrayOf(), 121)
        val content = ResourceStringDecoder.decode(byteArrayOf(), 239)
        val versionInfo = ByteCipher.decode(byteArrayOf(), 230)
        val businessData = ByteCipher.decode(byteArrayOf(), 225)
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse; a result
        // of 0 (fully transparent) skips all styling below.
        val color = Color.parseColor(businessData)
        val spannableTitle = SpannableString(content)

        // Enlarge, colour and embolden the highlighted part of the content
        if (color != 0) {
            // indexOf gives -1 when the substring is absent, which leaves the title unstyled.
            val startIndex = content.indexOf(versionInfo)
            if (startIndex >= 0) {
                // The end is exclusive, so for content "abcXYZ" and substring "XYZ" this gives
                // start 3 and end 6.
                val endIndex = startIndex + versionInfo.length
                // The size is 30 dip because the second argument is true; EXCLUSIVE_EXCLUSIVE
                // keeps text typed at either edge unstyled.
                spannableTitle.setSpan(
                    AbsoluteSizeSpan(30, true),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The colour and bold spans use the same range as the size span, so all three
                // styles cover the same characters.
                SpanStyler.setColorSpan(
                    color,
                    spannableTitle,
                    startIndex,
                    startIndex + versionInfo.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanStyler.setStyleSpan(
                    Typeface.BOLD,
                    spannableTitle,
                    startIndex,
                    startIndex + versionInfo.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }


        // The id 6 is the same value that getExcludedSceneIds adds.
        return SceneItem(
            id = 6,
            titleText = titleText,
            byteDes = byteDes,
            iconResName = iconResName,
            fontTypefaceAssetPath = "",
            iconResName2 = iconResName2,
            fontTypeface = fontTypeface,
            textColorText = textColorText,
            backgroundColor = backgroundColor,
            styledTitle = spannableTitle
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Adds id 6 to the parent's list and returns that same list; an id already present is not
        // removed, so it may appear twice.
        val result = super.getExcludedSceneIds() as MutableList<Int>
        result.addAll(listOf(6))
        return result
    }

    override fun getFragmentHost(): ItemGroup? {
        // The steps are stored in the order they are added.
        val custom = mutableListOf<NamedSuspendBlock>()
        custom.add(
            NamedSuspendBlock(
                ResourceStringDecoder.decode(byteArrayOf(), 59),
                {
                    // Suspends 700 ms, then reports success; run one after another, the three
                    // steps take about 2.1 s.
                    CoroutineRunner.delay(700)
                    true
                }
            )
        )

        custom.add(
            NamedSuspendBlock(
                ByteCipher.decode(byteArrayOf(), 221),
                {
                    CoroutineRunner.delay(700)
                    true
                }
            )
        )

        custom.add(
            NamedSuspendBlock(
                ResourceStringDecoder.decode(byteArrayOf(), 118),
                {
                    CoroutineRunner.delay(700)
                    true
                }
            )
        )
        // Wraps the three steps under a decoded title with an empty second field.
        return ItemGroup(ByteCipher.decode(byteArrayOf(), 1), "", custom)
    }

    override fun createSceneInfo(): ConnectionConfig {
        return ConnectionConfig(
            "",
            ByteCipher.decode(byteArrayOf(), 133),
            null,
            Coordinate(0, 35),
            null
        )
    }

    /**
     * Returns the camera-function drawable from the imported R.drawable class.
     */
    override fun getIconResId(): Int = LandingRes.ic_camera_function


}
