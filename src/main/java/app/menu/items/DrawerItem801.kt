package app.menu.items

import androidx.fragment.app.Fragment
import app.base.core.di.component.holder.baseAppComponent
import app.core.log.showEventLog
import app.core.log.showLog
import app.crypto.ByteDecoder
import app.debug.cache.AppConfigGate
import app.debug.cache.AppProxy
import app.core.kit.ui.tabs.TabHelper
import app.nav.fragment.FragmentObservable
import codec.text.TextDecoder
import com.aimandroidfnl.dmkctsbanana.R
import io.reactivex.rxjava3.core.Observable

class DrawerItem801 : ShopTab() {
    override fun getType(): Int{
        return 801
    }

    override val position: Int get() {
        return R.drawable.rvp
    }

    override fun observeFragment(): Observable<Fragment> {
        return FragmentObservable(TextDecoder.decode(byteArrayOf(), 239))
    }

    override fun isEnabled(): Boolean {
        val isStarted = AppProxy.isStarted()
        if (isStarted) {
            showLog(
                ByteDecoder.decode(byteArrayOf(), 115)
            ).print(TextDecoder.decode(byteArrayOf(), 50))
        } else if (AppConfigGate.isDbaAllowed(baseAppComponent.application())) {
            AppConfigGate.reportPrimaryEvent(5)
            val builder = StringBuilder()
                .append(ByteDecoder.decode(byteArrayOf(),
                    134))
            val bs = byteArrayOf()
            // undo the xor chain over the bytes
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 106).toByte()
            showEventLog(builder.append(String(bs,
                Charsets.UTF_8)).toString())
        } else if (AppConfigGate.isStartupBlocked()) {
            AppConfigGate.reportSecondaryEvent(5)
            val builder = StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 73))
            val bs = byteArrayOf()
            // undo the xor chain over the bytes
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 249).toByte()
            showEventLog(builder.append(String(bs,
                Charsets.UTF_8)).toString())
        } else if (AppConfigGate.isLocaleAllowed()) {
            AppConfigGate.reportStatusCode(5)
            val builder = StringBuilder()
                .append(ByteDecoder.decode(byteArrayOf(),
                    29))
            val bs = byteArrayOf()
            // undo the xor chain over the bytes
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 120).toByte()
            showEventLog(builder.append(String(bs,
                Charsets.UTF_8)).toString())
        } else if (TabHelper.findTab(ByteDecoder.decode(byteArrayOf(), 52)) != null) {
            return true
        }
        return false
    }
}
