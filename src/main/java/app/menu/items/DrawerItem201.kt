package app.menu.items

import androidx.fragment.app.Fragment
import app.config.model.UpdateManager
import app.crypto.ByteDecoder
import app.debug.cache.EventDispatcher
import app.kit.bottombar.BottomTab
import app.nav.fragment.FragmentObservable
import com.aimandroidfnl.dmkctsbanana.R
import io.reactivex.rxjava3.core.Observable

class DrawerItem201 : BottomTab() {
    override fun getType(): Int{
        return 201
    }

    override fun getTabKey(): String{
        return ByteDecoder.decode(byteArrayOf(),
            19)
    }

    override fun getPosition(): Int{
        return R.drawable.mqk
    }

    override fun createFragment(): Fragment?{
        return null
    }

    override fun registerTab(){
        EventDispatcher.onEvent(ByteDecoder.decode(byteArrayOf(),
            10))
    }

    override fun observeFragment(): Observable<Fragment> {
        return FragmentObservable(ByteDecoder.decode(byteArrayOf(), 206))
    }

    override fun isEnabled(): Boolean {
        return UpdateManager.configState.currentConfig()?.pageConfig?.hasCcy()?:false
    }
}
