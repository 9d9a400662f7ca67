/*
 * Serves a fixed list of fragments to a pager, one page per entry, with only the current fragment
 * resumed.
 */
package app.ui.popup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(
    @JvmField val fragments: List<Fragment>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = fragments.size
    override fun getItem(position: Int) = fragments[position]
}
