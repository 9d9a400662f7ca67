/*
 * Bottom-bar tab of type 601 whose getPosition returns the n69 drawable. createFragment returns
 * null, registration sends one EventDispatcher event, and observeFragment returns a
 * FragmentObservable built from a decoded key.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.util.text.codec.bytes.ByteStringDecoder
import app.debug.cache.EventDispatcher
import app.kit.bottombar.BottomTab
import app.nav.fragment.FragmentObservable
import com.aimandroidfnl.dmkctsbanana.R

class TabItemTwo : BottomTab() {

    override fun getType(): Int = 601

    override fun getPosition(): Int = R.drawable.n69

    override fun createFragment(): Fragment? = null

    override fun getTabKey(): String = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 204)

    override fun registerTab() {
        EventDispatcher.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 132))

    }

    /**
     * Each call builds a new FragmentObservable from the same decoded key.
     */
    override fun observeFragment(): io.reactivex.rxjava3.core.Observable<Fragment> {
        return FragmentObservable(ByteStringDecoder.decode(byteArrayOf(), 135))
    }


}
