/*
 * Defines bottom-bar tab type 101 with a fixed drawable. registerTab fires an EventDispatcher
 * event, and observeFragment builds a FragmentObservable from a helper-computed string.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher
import app.kit.bottombar.BottomTab
import app.nav.fragment.FragmentObservable
import com.aimandroidfnl.dmkctsbanana.R

public class ItemType101 : BottomTab() {
    override val position: Int
        get() = R.drawable.e5

    override fun createFragment(): Fragment? {
        return null
    }

    override val type: Int
        get() = 101

    /**
     * Because this is a getter rather than a stored value, the helper call runs again on every
     * access.
     */
    override val tabKey: String
        get() = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 215)

    override fun registerTab() {
        EventDispatcher.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 22))
    }

    override fun observeFragment(): FragmentObservable {
        return FragmentObservable(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 250))
    }
}
