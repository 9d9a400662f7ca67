/*
 * Bottom-bar tab of type 300 with the opu drawable. Its stickiness depends on a cached value for
 * that type. Like the other tabs, it sends one dispatcher event on registration and returns null
 * from createFragment.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.util.text.codec.bytes.ByteStringDecoder
import app.data.cache.ItemCache
import app.debug.cache.EventDispatcher
import app.kit.bottombar.BottomTab
import app.nav.fragment.FragmentObservable
import com.aimandroidfnl.dmkctsbanana.R

class TabItemThree : BottomTab() {
    override fun getTabKey(): String = ByteStringDecoder.decode(byteArrayOf(), 214)

    override fun getPosition(): Int = R.drawable.opu

    override fun createFragment(): Fragment? = null

    override fun getType(): Int = 300

    /**
     * Looks up ItemCache by this tab's own type, 300. The tab is non-sticky when the cached value
     * is one of the listed codes. For example, a cached 5 gives false, while 11 is not listed and
     * gives true.
     */
    override fun isSticky(): Boolean {
        return ItemCache.getInstance().findValue(this.getType()) !in
                listOf(4, 5, 6, 7, 8, 9, 10, 12, 13, 17, 18)
    }


    override fun registerTab() {
        EventDispatcher.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 163));
    }

    /**
     * A new FragmentObservable is built on each call.
     */
    override fun observeFragment(): io.reactivex.rxjava3.core.Observable<Fragment> {
        return FragmentObservable(ByteStringDecoder.decode(byteArrayOf(), 182))
    }
}
