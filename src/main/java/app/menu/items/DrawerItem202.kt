package app.menu.items

import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher
import app.kit.bottombar.BottomTab
import app.nav.fragment.FragmentObservable
import codec.text.TextDecoder
import com.aimandroidfnl.dmkctsbanana.R
import io.reactivex.rxjava3.core.Observable

class DrawerItem202 : BottomTab() {
    override fun getType(): Int{
        return 202
    }

    override fun getTabKey(): String{
        return TextDecoder.decode(byteArrayOf(), 202)
    }

    override fun getPosition(): Int{
        return R.drawable.q6v
    }

    override fun createFragment(): Fragment?{
        return null
    }

    override fun registerTab(){
        EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 197))
    }

    override fun observeFragment(): Observable<Fragment> {
        return FragmentObservable(TextDecoder.decode(byteArrayOf(), 57))
    }
}
