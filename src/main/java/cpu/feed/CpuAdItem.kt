/*
 * Carries one ad entry and an optional view callback, which ClickHandler runs before the click is
 * handled.
 */
package cpu.feed

import android.view.View
import app.ad.ui.FeedItem
import com.baidu.mobads.sdk.api.IBasicCPUData
import androidx.core.util.Consumer

// 元数据项：包含外部点击回调和数据源
class CpuAdItem : FeedItem() {
    var onViewBound: Consumer<View>? = null
    /**
     * lateinit: must be set before any click or bind, or access throws.
     */
    lateinit var cpuData: IBasicCPUData
    override var avatar: String = ""

    companion object
}
