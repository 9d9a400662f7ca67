/*
 * Defines bottom-bar tab type 400 with drawable r2l. It supplies no fragment, posts an
 * EventDispatcher event from registerTab, and exposes a FragmentObservable built from a
 * helper-computed string.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher
import app.kit.bottombar.BottomTab
import app.nav.fragment.FragmentObservable
import com.aimandroidfnl.dmkctsbanana.R

class ItemType400 : BottomTab() {

    override val position get() = R.drawable.r2l

    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * Each tab class here uses a different value: 101, 102, 200, 400, 501 and 1300.
     */
    override val type get() = 400

    override val tabKey get() = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 112)

    override fun registerTab() {
        EventDispatcher.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 38))

    }

    override fun observeFragment(): FragmentObservable {
       return FragmentObservable(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 118))
    }
}
