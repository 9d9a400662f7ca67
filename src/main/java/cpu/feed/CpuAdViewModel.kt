/*
 * Adapts a CpuAdItem to PageModel, reading each display property from the item on every access and
 * reporting an impression when it is bound to a View.
 */
package cpu.feed

import android.view.View
import app.ad.ui.ImageItem
import app.ad.ui.PageModel
import app.ad.ui.ViewBinder
import app.base.common.util.log.ext.loggerD

// UI展示项：持有元数据引用
class CpuAdViewModel(
    contentDescription: String,
    val adData: CpuAdItem  // 持有明确类型的 CpuAdItem
) : PageModel(contentDescription) {

    // 实现其他抽象属性
    override val label get() = adData.title
    override val content get() = adData.formattedDate
    override val footer get() = adData.title
    /**
     * Null content, cover or display values become empty strings.
     */
    override val tag get() = adData.content ?: ""
    override val summary get() = adData.cover ?: ""
    override val description get() = adData.display ?: ""
    override val binders: List<ViewBinder> get() = items

    /**
     * Built once from tags at construction, so later tag changes are not seen; null tags give an
     * empty list.
     */
    val items = adData.tags?.map { ImageItem( it) } ?: emptyList()

    /**
     * Null or non-View arguments do nothing; each call with a View reports one more impression.
     */
    override fun onBind(view: Any?) {
        view?.let {
            if (view is View) {
                adData.cpuData.onImpression(view)
                // 记录展示日志
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 128).loggerD()
                    .log(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 40))
            }
        }
    }
}
