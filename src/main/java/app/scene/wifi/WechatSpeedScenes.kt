/*
 * Defines a landing scene that, once setCallback is called, launches work that sums the timestamp
 * of every path the recursive chain reports. It hides itself when a target package is missing or
 * the sum is at most 1024000, and stores a styled size label as its tag. openLanding navigates and
 * resets the record only after a permission check passes.
 */
package app.scene.wifi

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.shared.util.format.text.size.SizeFormatter
import app.storage.ScopeLauncher
import app.scan.chain.ChainFactory
import app.dispatch.TaskDispatcher
import app.guard.span.base.SpanTextHelper
import app.guard.text.base.codec.ByteStringCodec
import app.parcel.model.SceneItem
import app.permission.request.ArouterNavigator.navigateWithCallback as navigateTo
import app.scenes.R
import app.scenes.landing.BaseSceneLanding
import codec.text.StringCodec
import com.vellafen.peldenia.entity.SceneCategory

class WechatSpeedScenes : BaseSceneLanding() {
    /**
     * Everything runs inside ScopeLauncher.launch, so the callback fires after hiding and the tag
     * are settled rather than when setCallback returns.
     */
    override fun setCallback(callback: (() -> Unit)?) {
        ScopeLauncher.launch {
            var totalSize = 0L
            // Each path the dispatcher passes to the lambda adds its timestamp to totalSize.
            TaskDispatcher.instance.execute(
                ChainFactory.create(recursive = true)
            ) { path ->
                totalSize += path.timestamp
            }
            // Both checks only set isHidden to true; nothing here sets it back to false.
            if (!hasTargetPackage(2)) isHidden = true
            if (totalSize <= 1024000) {
                // 文件总大小不超过 1024000 字节时也隐藏
                isHidden = true
            }
            val formatter = SizeFormatter.formatUnit(totalSize)
            val formatSize = SizeFormatter.formatValue(totalSize)

            getSceneInfo().tag = SpannableString(
                if (totalSize == 0L) {
                    // A zero sum uses a fixed decoded label; if that label lacks the size text,
                    // indexOf gives -1 and no spans are set.
                    ByteStringCodec.decode(byteArrayOf(), 201)
                } else {
                    val builder = StringBuilder()
                    // The joined size text is appended into builder, and buildDecoded produces the
                    // final string from it.
                    SpanTextHelper.appendDecoded(byteArrayOf(), 37, builder, "${formatSize}${formatter}")
                    SpanTextHelper.buildDecoded(byteArrayOf(), 71, builder)
                }
            ).also {
                val contentText = formatSize + formatter
                val color = Color.parseColor(ByteStringCodec.decode(byteArrayOf(), 158))

                // 计算 contentText 在整段文字中的起始索引
                val startIndex = it.indexOf(contentText)
                // endIndex is exclusive: with startIndex 4 and contentText of length 4, the spans
                // cover indices 4 to 7.
                val endIndex = contentText.length + startIndex

                // A parsed color of 0 or a missing match skips all three spans, which share one
                // range.
                if (color != 0 && startIndex >= 0) {
                    // 设置 contentText 部分的绝对字号（30dp）
                    it.setSpan(
                        AbsoluteSizeSpan(30, true),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // 对 contentText 部分设置颜色
                    it.setSpan(
                        ForegroundColorSpan(color),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // 对 contentText 部分加粗
                    it.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            callback?.invoke()
        }
    }

    override fun getIconResId() = R.drawable.ic_wechat_function

    /**
     * 额外排除的场景 id
     */
    override fun getExcludedSceneIds() = super.getExcludedSceneIds().apply {
        // apply adds ids 1, 10, 16 and 8 to the collection from super and returns that same
        // collection.
        addAll(listOf(1, 10, 16, 8))
    }

    /**
     * Returns true at once; navigation and the record reset happen only in the callback and only
     * when the check reports true.
     */
    override fun openLanding(context: Context): Boolean {
        checkPermissionThen(
            context
        ) { has ->
            if (has) {
                navigateTo(
                    context,
                    StringCodec.decode(byteArrayOf(), 133),
                    PostcardConfigurer
                )
                resetLandingRecord()
            }
        }
        return true
    }

    override fun newSceneInfo(): SceneItem {
        (400..700).random()
        return SceneItem(
            3,
            StringCodec.decode(byteArrayOf(), 127),
            StringCodec.decode(byteArrayOf(), 32),
            ByteStringCodec.decode(byteArrayOf(), 251),
            "",
            StringCodec.decode(byteArrayOf(), 180),
            ByteStringCodec.decode(byteArrayOf(), 59),
            StringCodec.decode(byteArrayOf(), 37),
            StringCodec.decode(byteArrayOf(), 243),
            category = SceneCategory.WIFI
        )
    }
}
