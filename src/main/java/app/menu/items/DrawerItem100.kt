package app.menu.items

import androidx.fragment.app.Fragment
import app.crypto.ByteDecoder
import app.debug.cache.EventDispatcher
import app.data.cache.ItemCache
import app.kit.bottombar.BottomTab
import app.nav.fragment.FragmentObservable
import codec.text.TextDecoder
import com.aimandroidfnl.dmkctsbanana.R
import io.reactivex.rxjava3.core.Observable

class DrawerItem100 : BottomTab() {
    override fun getType(): Int{
        return 100
    }

    override fun getTabKey(): String{
        return TextDecoder.decode(byteArrayOf(), 209)
    }

    override fun isSticky(): Boolean {
        val component = ItemCache.getInstance().findValue(
            getType()
        )
        val notStickyList = listOf(*arrayOf<Int>())
        return !notStickyList.contains(component)
    }

    override fun getPosition(): Int{
        return R.drawable.e5
    }

    override fun createFragment(): Fragment?{
        return null
    }

    override fun registerTab(){
        EventDispatcher.onEvent(ByteDecoder.decode(byteArrayOf(), 3))
    }

    override fun observeFragment(): Observable<Fragment> {
        return FragmentObservable(ByteDecoder.decode(byteArrayOf(), 141))
    }
}
