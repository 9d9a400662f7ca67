package app.menu.items

import androidx.fragment.app.Fragment
import app.crypto.ByteDecoder
import app.debug.cache.EventDispatcher
import app.kit.bottombar.BottomTab
import app.nav.fragment.FragmentObservable
import codec.text.TextDecoder
import com.aimandroidfnl.dmkctsbanana.R
import io.reactivex.rxjava3.core.Observable

class DrawerItem500 : BottomTab() {
    override fun getType(): Int{
        return 500
    }

    override fun getTabKey(): String{
        return TextDecoder.decode(byteArrayOf(), 52)
    }

    override fun getPosition(): Int{
        return R.drawable.wkx
    }

    override fun createFragment(): Fragment?{
        return null
    }

    override fun registerTab(){
        EventDispatcher.onEvent(ByteDecoder.decode(byteArrayOf(), 76))
    }

    override fun observeFragment(): Observable<Fragment> {
        return FragmentObservable(TextDecoder.decode(byteArrayOf(), 224))
    }
}
