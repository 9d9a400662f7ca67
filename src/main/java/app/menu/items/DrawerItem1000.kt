package app.menu.items

import androidx.fragment.app.Fragment
import app.crypto.ByteDecoder
import app.debug.cache.EventDispatcher
import app.kit.bottombar.BottomTab
import app.nav.fragment.FragmentObservable
import app.storage.PrefStore
import codec.text.TextDecoder
import com.aimandroidfnl.dmkctsbanana.R
import io.reactivex.rxjava3.core.Observable

class DrawerItem1000 : BottomTab() {

    override fun createFragment(): Fragment? {
        PrefStore.getInstance().store
            .encode(ByteDecoder.decode(byteArrayOf(), 171), 2)
        return null
    }

    override fun isSticky(): Boolean {
        return false
    }

    override fun getType(): Int {
        return 1000
    }

    override fun getTabKey(): String {
        return TextDecoder.decode(byteArrayOf(), 66)
    }

    override fun getPosition(): Int {
        return R.drawable.opu
    }

    override fun registerTab(){
        EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 43))
    }

    override fun observeFragment(): Observable<Fragment> {
        return FragmentObservable(TextDecoder.decode(byteArrayOf(), 128))
    }

}
