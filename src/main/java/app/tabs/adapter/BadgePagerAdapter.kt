package app.tabs.adapter

import android.os.Parcelable
import app.kit.bottombar.BottomTab
import androidx.fragment.app.FragmentManager
import o00ooo.oo000oo0.o0OO0ooO.oO0OOo0o

class BadgePagerAdapter(fragmentManager: FragmentManager) :
    oO0OOo0o(fragmentManager, 1) {
    private val items = mutableListOf<BottomTab>()
    override fun getCount(): Int {
        return items.size
    }
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }
    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE：数据变更时重建所有页面
        return -2
    }
    fun update(tabs: List<BottomTab>?) {
        items.clear()
        if (tabs != null && tabs.isNotEmpty()) {
            items += tabs
        }
        notifyDataSetChanged()
    }
}
