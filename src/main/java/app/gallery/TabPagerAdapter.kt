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
) : o00ooo.oo000oo0.o0OO0ooO.ooOoo0O(fragmentManager, i) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(i: Int): CharSequence? {
        return titles[i] as CharSequence?
    }

    override fun o0oooo(i: Int): Fragment {
        val item: Any = fragments[i]
        val fragment = item as Fragment
        return fragment
    }
}
