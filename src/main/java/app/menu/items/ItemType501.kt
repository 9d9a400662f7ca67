/*
 * Defines bottom-bar tab type 501. Its tab key, registration event and FragmentObservable string
 * all come from helper calls with fixed numeric arguments, run anew on each access or call.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher
import app.kit.bottombar.BottomTab
import app.nav.fragment.FragmentObservable
import com.aimandroidfnl.dmkctsbanana.R

class ItemType501 : BottomTab() {

    override val position get() = R.drawable.wkx

    /**
     * Returns null, so this tab builds no fragment instance.
     */
    override fun createFragment(): Fragment? {
        return null
    }

    override val type get() = 501

    override val tabKey get() = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 168)

    override fun registerTab() {
        EventDispatcher.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 122))
    }

    override fun observeFragment(): FragmentObservable {
       return FragmentObservable(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 107))
    }
}
