/*
 * FragmentPagerAdapter for the recycled bin tabs. The page count, the titles and the fragments all
 * come from parallel lists indexed by page position.
 */
package app.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import gallery.recycled.RecycledBinActivity

class TabPagerAdapter(
    rk: RecycledBinActivity,
    private val fragments: ArrayList<Any>,
    private val titles: List<*>,
    fragmentManager: FragmentManager,
    i: Int
) : androidx.fragment.app.FragmentPagerAdapter(fragmentManager, i) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(i: Int): CharSequence? {
        // Page count comes from fragments.size, so titles needs at least that many entries. Each
        // entry must be a CharSequence or null.
        return titles[i] as CharSequence?
    }

    override fun getItem(i: Int): Fragment {
        // Every element of fragments must be a Fragment, or this cast throws.
        val item: Any = fragments[i]
        val fragment = item as Fragment
        return fragment
    }
}
