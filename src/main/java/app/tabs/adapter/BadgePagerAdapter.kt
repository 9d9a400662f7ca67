/*
 * Pages the fragments held by a list of BottomTab items. An update replaces the whole list and
 * rebuilds every page.
 */
package app.tabs.adapter

import android.os.Parcelable
import app.kit.bottombar.BottomTab
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BadgePagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, 1) {
    val items = mutableListOf<BottomTab>()
    override fun getCount(): Int {
        return items.size
    }
    /**
     * A tab with a null fragment makes this throw.
     */
    override fun getItem(position: Int): androidx.fragment.app.Fragment = items[position].fragment!!
    /**
     * Ids come from type, so tabs that share a type also share an id.
     */
    override fun getItemId(position: Int): Long = items[position].type.toLong()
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
        // A null or empty list leaves no pages.
        if (tabs != null && tabs.isNotEmpty()) {
            items += tabs
        }
        notifyDataSetChanged()
    }
}
