/*
 * Routes feed clicks in two stages: a tag check may first dispatch an event, and then CPU ad items
 * consume the click themselves while every other item goes to the wrapped listener.
 */
package cpu.feed

import android.view.View
import app.debug.cache.EventDispatcher
import app.ad.ui.CardItem
import app.ad.ui.ClickListener
import app.ad.ui.PageModel
import java.util.LinkedHashMap

// 广告项的点击交给百度数据处理，其余交给原监听器
class ClickHandler(val delegate: ClickListener?) : ClickListener {
    override fun onClick(item: PageModel, view: View) {
        // On a tag match, an event carrying the footer text is dispatched; this runs for every
        // item, before the ad check below.
        if (item.tag == o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 43)) {
            val map = LinkedHashMap<String, String>()
            map[o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 177)] = item.footer.toString()
            EventDispatcher.dispatchEvent(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 17), map)
        }
        // Either wrapper exposes its underlying item; any other model yields null and reaches the
        // delegate.
        val newItem = when (item) {
            is CardItem -> item.feedItem
            is CpuAdViewModel -> item.adData
            else -> null
        }
        // onViewBound runs before handleClick, and the return stops the delegate from handling the
        // same click again.
        if (newItem is CpuAdItem) {
            newItem.onViewBound?.accept(view)
            newItem.cpuData.handleClick(view)
            return
        }
        // With a null delegate, non-ad clicks are dropped.
        delegate?.onClick(item, view)
    }
}
