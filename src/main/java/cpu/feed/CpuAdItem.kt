package cpu.feed

import android.view.View
import app.ad.ui.FeedItem
import com.baidu.mobads.sdk.api.IBasicCPUData
import o00ooo.oooOO0Oo.OOO00O.o0oooo

// 元数据项：包含外部点击回调和数据源
class CpuAdItem : FeedItem() {
    var onViewBound: o0oooo<View>? = null
    lateinit var cpuData: IBasicCPUData
    var avatar: String = ""

    companion object
}
