/*
 * ToolTab is a bottom-bar tab that keeps BottomTab's enablement rule. It serves a
 * FragmentObservable on a decoded key, reports type 700 and creates no fragment directly.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher
import app.kit.bottombar.BottomTab
import app.nav.fragment.FragmentObservable
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import com.aimandroidfnl.dmkctsbanana.R
import io.reactivex.rxjava3.core.Observable

class ToolTab : BottomTab() {
    override fun observeFragment(): Observable<Fragment> { 
        return FragmentObservable(ByteStringDecoder.decode(byteArrayOf(), 163)) }

    override fun getType() = 700

    override fun createFragment(): Fragment? { return null }

    override fun registerTab() {
        // Registering the tab dispatches one decoded event.
        EventDispatcher.onEvent(
            EncodedStringLookup.decode(byteArrayOf(), 162)
        )
    }

    override val position = R.drawable.tu2

    /**
     * The tab is not sticky.
     */
    override val isSticky get() = false

    /**
     * The key is decoded again on every read.
     */
    override val tabKey: String
        get() = EncodedStringLookup.decode(byteArrayOf(), 212)

}
