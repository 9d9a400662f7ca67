/*
 * NewsTab is a bottom-bar tab with no isEnabled override, so whether it shows is left to
 * BottomTab. It serves a FragmentObservable on a decoded key, reports type 1200 and creates no
 * fragment directly.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher
import app.nav.fragment.FragmentObservable
import app.kit.bottombar.BottomTab
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import com.aimandroidfnl.dmkctsbanana.R
import io.reactivex.rxjava3.core.Observable

class NewsTab : BottomTab() {

    override fun observeFragment(): Observable<Fragment> {
        return FragmentObservable(ByteStringDecoder.decode(byteArrayOf(), 61))
    }

    override fun getType(): Int {
        return 1200
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun registerTab() {
        // Registering the tab dispatches a single decoded event.
        EventDispatcher.onEvent(
            ByteStringDecoder.decode(byteArrayOf(), 70)
        )
    }

    override val position = R.drawable.nlr

    /**
     * The key is decoded again on each read.
     */
    override val tabKey: String
        get() = EncodedStringLookup.decode(byteArrayOf(), 234)

}
