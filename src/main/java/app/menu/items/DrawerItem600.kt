package app.menu.items

import androidx.fragment.app.Fragment
import app.crypto.ByteDecoder
import app.debug.cache.EventDispatcher
import app.kit.bottombar.BottomTab
import app.nav.fragment.FragmentObservable
import codec.text.TextDecoder
import com.aimandroidfnl.dmkctsbanana.R
import io.reactivex.rxjava3.core.Observable

class DrawerItem600 : BottomTab() {
    override fun getType(): Int{
        return 600
    }

    override fun getTabKey(): String{
        return TextDecoder.decode(byteArrayOf(), 195)
    }

    override fun getPosition(): Int{
        return R.drawable.n69
    }

    override fun createFragment(): Fragment?{
        return null
    }

    override fun registerTab(){
        EventDispatcher.onEvent(ByteDecoder.decode(byteArrayOf(), 237))
    }

    override fun observeFragment(): Observable<Fragment> {
        return FragmentObservable(ByteDecoder.decode(byteArrayOf(), 77))
    }
}
