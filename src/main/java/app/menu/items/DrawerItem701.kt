package app.menu.items

import androidx.fragment.app.Fragment
import app.crypto.ByteDecoder
import app.debug.cache.EventDispatcher
import app.kit.bottombar.BottomTab
import app.nav.fragment.FragmentObservable
import codec.text.TextDecoder
import com.aimandroidfnl.dmkctsbanana.R
import io.reactivex.rxjava3.core.Observable

class DrawerItem701 : BottomTab() {
    override fun getType(): Int{
        return 701
    }

    override fun getTabKey(): String{
        return ByteDecoder.decode(byteArrayOf(),
            73)
    }

    override fun getPosition(): Int{
        return R.drawable.hp_
    }

    override fun createFragment(): Fragment?{
        return null
    }

    override fun registerTab(){
        EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 181))
    }

    override fun observeFragment(): Observable<Fragment> {
        return FragmentObservable(TextDecoder.decode(byteArrayOf(), 216))
    }
}
