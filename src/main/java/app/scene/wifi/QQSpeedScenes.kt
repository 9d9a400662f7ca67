/*
 * Defines a WIFI-category landing scene. openLanding navigates only after the permission check
 * grants access. setCallback computes a total in a background launch and turns it into a styled
 * tag on the scene info. The callback runs only after the tag is set, and setCallback may also
 * mark the scene hidden.
 */
package app.scene.wifi

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.dispatch.TaskDispatcher
import app.parcel.model.SceneItem
import app.permission.request.ArouterNavigator
import app.scan.chain.ChainFactory
import com.aimandroidfnl.dmkctsbanana.R.drawable as LandingRes
import app.scenes.landing.BaseSceneLanding
import app.shared.util.format.text.size.SizeFormatter
import app.storage.ScopeLauncher
import lib.strings.StringDecoder
import app.util.StringUtils
import com.vellafen.peldenia.entity.SceneCategory
import o00ooo.oo0OoOOO.o0oooo

class QQSpeedScenes : BaseSceneLanding() {

    private val fileExtra = (400..700).random()
    override fun openLanding(context: Context): Boolean {

        // The lambda receives the permission result. Navigation and the record reset happen only
        // when it is true, while openLanding returns true whatever the result.
        checkPermissionThen(context) {
            if (it) {
                ArouterNavigator.navigateWithCallback(
                    context,
                    o0oooo.oOOoOo00(byteArrayOf(), 235),
                    PostcardIntSetter
                )
                // The landing record is reset right after navigation is started, and only on the
                // granted path.
                resetLandingRecord()
            }
        }
        return true
    }
    override fun getIconResId(): Int {
        return LandingRes.ic_qq_function

    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        val excludes = super.getExcludedSceneIds()
        // IDs 1, 10, 16 and 8 are added to the list the base class returns, changing that list in
        // place before handing it back.
        excludes.addAll(mutableListOf(1, 10, 16, 8))
        return excludes
    }

    /**
     * Scene ID 7 in the WIFI category, with the fifth text field left empty.
     */
    override fun newSceneInfo(): SceneItem =
        SceneItem(
            7,
            StringDecoder.decode(byteArrayOf(), 195),
            StringDecoder.decode(byteArrayOf(), 125),
            o0oooo.oOOoOo00(byteArrayOf(), 99),
            "",
            StringDecoder.decode(byteArrayOf(), 228),
            o0oooo.oOOoOo00(byteArrayOf(), 45),
            StringDecoder.decode(byteArrayOf(), 83),
            StringDecoder.decode(byteArrayOf(), 250),
            category = SceneCategory.WIFI
        )

    override fun setCallback(callback: (() -> Unit)?) {
        // The total is accumulated inside the execute callback, and the checks below read it after
        // execute.
        var total = 0L
        ScopeLauncher.launch {
            val dispatcher = TaskDispatcher.instance
            // Sum the sizes of all scanned items
            dispatcher.execute(ChainFactory.createChain(deepScan = true)){
                // Each item's timestamp field is added, and the sum then serves as the value for
                // formatting and for the hide threshold.
                total += it.timestamp
            }
            // Hiding here only goes one way: a missing target package 4 or a total of at most
            // 1024000 sets isHidden, and nothing here resets it to false. For example, a total of
            // 500000 hides the scene even when the package is present.
            if (!hasTargetPackage(4)){
                isHidden = true
            }
            if (total <= 1024000L){
                isHidden =true
            }
            val extra = "${SizeFormatter.formatSize(total)}${SizeFormatter.formatUnit(total)}"
            val sceneInfo = getSceneInfo()
            // A zero total uses a fixed message. Otherwise the formatted size is appended into a
            // template, so extra appears in content only in that branch.
            val content = if (total==0L) {
                StringDecoder.decode(byteArrayOf(), 119)
            } else {
                val builder = StringBuilder()
                StringUtils.appendDecoded(byteArrayOf(), 105, builder, extra)
                StringUtils.appendDecodedAndBuild(byteArrayOf(), 210, builder)
            }
            val highlight = extra
            // parseColor throws IllegalArgumentException on an unparsable string. The check below
            // skips styling only when the parsed value is 0.
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 236))
            // Enlarge, color and embolden the size inside the text
            val text = SpannableString(content)
            if (color != 0) {
                // indexOf returns -1 when the size text is absent, as in the zero-total message,
                // leaving the text unstyled.
                val start = content.indexOf(highlight)
                if (start >= 0) {
                    val end = highlight.length + start
                    // The size is set in dip because of the true flag. 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
                    // take the styling.
                    text.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                    StringUtils.setColorSpan(color, text, start, highlight.length + start, 33)
                    StringUtils.setStyleSpan(1, text, start, highlight.length + start, 33)
                }
            }
            sceneInfo.tag = text
            // The callback comes last, so the tag and isHidden are already updated when it runs.
            callback?.invoke()
        }
    }

}
