/*
 * ShopTab is an open bottom-bar tab whose isEnabled follows the same ordered chain as HomeTab,
 * with report code 4. AppProxy.isStarted is checked first, then the DBA, startup and locale
 * checks. The first check that fires reports where it has a report call, logs and returns false.
 * When none fires, a non-null TabHelper lookup enables the tab. It uses type 3, creates no
 * fragment directly and dispatches a decoded event when registered.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.base.core.di.component.holder.AppComponentHolder
import app.core.log.AppLogger
import app.debug.cache.AppConfigGate
import app.debug.cache.AppProxy
import app.debug.cache.EventDispatcher
import app.core.kit.ui.tabs.TabHelper
import app.nav.fragment.FragmentObservable
import app.kit.bottombar.BottomTab
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import com.aimandroidfnl.dmkctsbanana.R
import io.reactivex.rxjava3.core.Observable

open class ShopTab: BottomTab(){

    override fun isEnabled(): Boolean {
        // While the proxy is started, nothing is reported and the tab stays disabled.
        return if (AppProxy.isStarted) { AppLogger.tag(EncodedStringLookup.decode(byteArrayOf(), 35))
                .log(ByteStringDecoder.decode(byteArrayOf(), 76))
            false
        } else {
            when {
                AppConfigGate.isDbaAllowed(AppComponentHolder.baseAppComponent.context) -> {
                    // Code 4 identifies ShopTab to the gate, matching the code used in the other
                    // two report calls.
                    AppConfigGate.reportPrimaryEvent(4)
                    val prefix = ByteStringDecoder.decode(byteArrayOf(), 58)
                    val bs = byteArrayOf()
                    // reverse the chained XOR, the first byte against a fixed key
                    for (i in bs.size - 1 downTo 1) {
                        // Decoding from the end backward means each step reads a predecessor that
                        // has not yet been changed. For example, e1 becomes e1^e0 while e0 is
                        // still raw.
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    // The first byte has no predecessor, so it is XORed with the fixed key 106.
                    bs[0] = (bs[0].toInt() xor 106).toByte()
                    AppLogger.log(
                        prefix
                                + String(bs, Charsets.UTF_8)
                    )
                    false
                }
                else -> {
                    // This check is reached only when isDbaAllowed returned false.
                    if (AppConfigGate.isStartupBlocked()) {
                        AppConfigGate.reportSecondaryEvent(4)
                        val prefix = EncodedStringLookup.decode(byteArrayOf(), 225)
                        val bs = byteArrayOf()
                        // reverse the chained XOR, the first byte against a fixed key
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        // The startup branch uses key 249.
                        bs[0] = (bs[0].toInt() xor 249).toByte()
                        AppLogger.log(
                            prefix
                                    + String(bs, Charsets.UTF_8)
                        )
                        false
                    } else when {
                        // The locale branch is the last guard and uses key 120.
                        AppConfigGate.isLocaleAllowed() -> {
                            AppConfigGate.reportStatusCode(4)
                            val prefix = ByteStringDecoder.decode(byteArrayOf(), 65)
                            val bs = byteArrayOf()
                            // reverse the chained XOR, the first byte against a fixed key
                            for (i in bs.size - 1 downTo 1) {
                                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                            }
                            bs[0] = (bs[0].toInt() xor 120).toByte()
                            AppLogger.log(
                                prefix
                                        + String(bs, Charsets.UTF_8)
                            )
                            false
                        }
                        else -> when {
                            // The tab is enabled only when TabHelper finds an existing tab under
                            // this decoded key. Otherwise the else branch below returns false.
                            TabHelper.findTab(ByteStringDecoder.decode(byteArrayOf(), 38)) != null -> {
                                true
                            }
                            else -> when {
                                else -> false
                            }
                        }
                    }
                }
            }

        }
    }

    override fun observeFragment(): Observable<Fragment> {
        // The fragment is obtained through this observable, and createFragment returns null.
        return FragmentObservable(EncodedStringLookup.decode(byteArrayOf(), 187))
    }

    override fun getType(): Int {
        // The fixed type is 3.
        return 3
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun registerTab() {
        // Registration dispatches one decoded event and does nothing else.
        EventDispatcher.onEvent(
            EncodedStringLookup.decode(byteArrayOf(), 104)
        )
    }

    override val position = R.drawable.v0i

    /**
     * This getter decodes the key on every access.
     */
    override val tabKey: String
        get() = EncodedStringLookup.decode(byteArrayOf(), 226)
}
