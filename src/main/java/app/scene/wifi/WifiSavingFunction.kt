/*
 * Defines a Wi-Fi scene with id 13 on top of PowerSaveScene, replacing its scene item, icon and
 * exclusion list. newSceneInfo styles one keyword inside the content text the same way
 * PreventFunction does, but passes the result as title. getExcludedSceneIds adds ids 13, 2 and 1
 * to the inherited list.
 */
package app.scene.wifi

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import app.util.span.style.SpanHelper as SpanStyles
import app.parcel.model.SceneItem
import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import com.vellafen.peldenia.entity.SceneCategory

class WifiSavingFunction : PowerSaveScene() {
    override fun newSceneInfo(): SceneItem {
        val content = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 134)
        val createTitle = SpannableString(content)
        val title = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 129)
        // parseColor throws on an unparseable string, and a result of 0, which is transparent
        // black, skips all styling below.
        val color = Color.parseColor(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 187))
        // Enlarge, colour and embolden the highlighted part of the content text
        if (color != 0) {
            // Only the first exact match is styled. For example, a 5-character title at index 0
            // gets size, colour and bold spans from 0 to 5, and when there is no match, start is
            // -1 and the text stays plain.
            val start = content.indexOf(title, ignoreCase = false)
            if (start >= 0) {
                val end = start + title.length
                createTitle.setSpan(AbsoluteSizeSpan(30, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanStyles.setForegroundColor(color, createTitle, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanStyles.setTextStyle(Typeface.BOLD, createTitle, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // The fifth argument is an empty string here, where PreventFunction passes a looked-up
        // string. Id 13 matches the first id that getExcludedSceneIds adds.
        return SceneItem(
            13,
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 170),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 31),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 189),
            "",
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 136),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 107),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 206),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 38),
            category = SceneCategory.WIFI,
            title = createTitle
        )
    }

    override fun getIconResId(): Int = LandingRes.ic_saving_function

    override fun getExcludedSceneIds(): MutableList<Int> {
            // Appends this scene's own id 13 followed by ids 2 and 1 to the list returned by
            // PowerSaveScene.
            return super.getExcludedSceneIds().apply {
                addAll(
                    listOf(
                        13,
                        2,
                        1
                    )
                )
            }
        }
}
