/*
 * Defines bottom-bar tab type 1300, enabled only while AppProxy reports it has not started. Like
 * the other tabs here, it fires an EventDispatcher event on registration and returns null from
 * createFragment.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.debug.cache.AppProxy
import app.debug.cache.EventDispatcher
import app.kit.bottombar.BottomTab
import app.nav.fragment.FragmentObservable
import com.aimandroidfnl.dmkctsbanana.R

class ItemType1300 : BottomTab() {
    /**
     * This is re-evaluated on every read, so the tab turns disabled as soon as
     * AppProxy.isStarted() returns true.
     */
    override val isEnabled: Boolean
        get() = !AppProxy.isStarted()

    override val position get() = R.drawable.xgs

    override fun createFragment(): Fragment? {
        return null
    }

    override val type get() = 1300

    override val tabKey get() = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 35)

    override fun registerTab() {
        EventDispatcher.onEvent(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 100))

    }

    override fun observeFragment(): FragmentObservable {
       return FragmentObservable(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 110))
    }
}
