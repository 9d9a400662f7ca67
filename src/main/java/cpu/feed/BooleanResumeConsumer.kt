/*
 * Applies the app's current zoom level to the landing-page font size of the outer loader's
 * cpuAdProvider each time a value arrives; the value itself is ignored.
 */
package cpu.feed

import lib.core.setting.zoom.ZoomScaleManager as FontSettings
import com.baidu.mobads.sdk.api.CpuLpFontSize
import io.reactivex.rxjava3.functions.Consumer
import cpu.feed.CpuFeedLoaderImpl as Outer

class BooleanResumeConsumer<T : Any>(val holder: Outer.Holder) : Consumer<T> {
    override fun accept(obj: T) {
        val cpuAd = holder.outer.cpuAdProvider
        // 按字号设置等级选择落地页字体大小
        cpuAd.fontSize = when (FontSettings.getInstance().currentLevel()) {
            // Level 1 gives LARGE and 3 gives XX_LARGE; level 2 and any other level, including 0
            // or negative, give EXTRA_LARGE.
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            3 -> CpuLpFontSize.XX_LARGE
            else -> CpuLpFontSize.EXTRA_LARGE
        }
    }
}
