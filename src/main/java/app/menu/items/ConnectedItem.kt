/*
 * Defines bottom-bar tab type 200, shown depending on remote page configuration. registerTab fires
 * an EventDispatcher event, and observeFragment wraps a helper-computed string in a
 * FragmentObservable.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.config.model.UpdateManager
import app.debug.cache.EventDispatcher
import app.kit.bottombar.BottomTab
import app.nav.fragment.FragmentObservable
import com.aimandroidfnl.dmkctsbanana.R

class ConnectedItem : BottomTab() {
    /**
     * This is false when the config, its pageConfig or hasCsy() is null, because == true treats
     * null as false.
     */
    override val isEnabled: Boolean
        get() = UpdateManager.appConfig()?.pageConfig?.hasCsy() == true

    override val position get() = R.drawable.f2c

    override fun createFragment(): Fragment? {
        return null
    }

    override val type get() = 200

    override val tabKey get() = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 106)

    override fun registerTab() {
        EventDispatcher.onEvent(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 248))
    }

    override fun observeFragment(): FragmentObservable {
       return FragmentObservable(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 229))
    }
}
