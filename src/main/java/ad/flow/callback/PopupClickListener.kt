/*
 * On click, dispatches a decoded event name with the fragment's view model params, then dismisses
 * the popup through the view model using the fragment's activity.
 */
package ad.flow.callback

import android.view.View
import app.debug.cache.EventDispatcher
import com.tz.gg.zz.popup.ui.PopupScenesFragment

class PopupClickListener(@JvmField val fragment: PopupScenesFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 逐字节异或还原字符串
        val bytes = byteArrayOf()
        // Here the loop bound comes from the array size rather than a fixed index.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (79 xor bytes[0].toInt()).toByte()
        EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), fragment.viewModel.params)
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        fragment.viewModel.dismiss(fragment.requireActivity())
    }
}
