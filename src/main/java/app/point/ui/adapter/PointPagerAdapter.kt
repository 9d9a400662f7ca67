/*
 * Pages through a fixed list of fragments supplied by the caller, and remembers which fragment the
 * pager last made primary.
 */
package app.point.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PointPagerAdapter(fm: FragmentManager, private val fragments: ArrayList<Fragment>) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int = fragments.size
    override fun getItem(position: Int): Fragment = fragments[position]
    /**
     * Set only in setPrimaryItem, so reading it before the pager has shown a page throws.
     */
    lateinit var currentFragment: Fragment
    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        currentFragment = item as Fragment
        super.setPrimaryItem(container, position, item)
    }
}
