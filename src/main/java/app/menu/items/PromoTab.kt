/*
 * PromoTab extends HomeTab and reuses its createFragment, registerTab and tabKey. It repeats the
 * same ordered isEnabled chain but reports code 3 in place of 2. Before handing out its fragment
 * stream, observeFragment switches on a KL service taken from ServiceRegistry. It also overrides
 * the type to 800, the drawable, and stickiness, which becomes true.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.base.core.di.component.holder.AppComponentHolder
import app.core.log.AppLogger
import app.debug.cache.AppConfigGate
import app.debug.cache.AppProxy
import app.core.kit.ui.tabs.TabHelper
import app.nav.fragment.FragmentObservable
import app.services.registry.ServiceRegistry
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import com.aimandroidfnl.dmkctsbanana.R
import com.tz.gg.pipe.kl.KL
import io.reactivex.rxjava3.core.Observable

class PromoTab : HomeTab() {

    override fun isEnabled(): Boolean {
        // As in HomeTab, AppProxy.isStarted short-circuits every later check and the method
        // returns false.
        return if (AppProxy.isStarted) { AppLogger.tag(EncodedStringLookup.decode(byteArrayOf(), 188))
                .log(ByteStringDecoder.decode(byteArrayOf(), 128))
            false
        } else {
            when {
                AppConfigGate.isDbaAllowed(AppComponentHolder.baseAppComponent.context) -> {
                    // Code 3 marks PromoTab in every report call, so reports can be told apart
                    // from HomeTab's 2 and ShopTab's 4.
                    AppConfigGate.reportPrimaryEvent(3)
                    val prefix = ByteStringDecoder.decode(byteArrayOf(), 226)
                    val bs = byteArrayOf()
                    // reverse the chained XOR, the first byte against a fixed key
                    for (i in bs.size - 1 downTo 1) {
                        // The loop goes backward so each byte is XORed with its predecessor's
                        // encoded value, and then index 0 is XORed with 106.
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (bs[0].toInt() xor 106).toByte()
                    AppLogger.log(
                        prefix
                                + String(bs, Charsets.UTF_8)
                    )
                    false
                }
                else -> {
                    // The startup check runs only when the DBA check above returned false.
                    if (AppConfigGate.isStartupBlocked()) {
                        AppConfigGate.reportSecondaryEvent(3)
                        val prefix = EncodedStringLookup.decode(byteArrayOf(), 43)
                        val bs = byteArrayOf()
                        // reverse the chained XOR, the first byte against a fixed key
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 249).toByte()
                        AppLogger.log(
                            prefix
                                    + String(bs, Charsets.UTF_8)
                        )
                        false
                    } else when {
                        AppConfigGate.isLocaleAllowed() -> {
                            // The locale branch reports code 3 and then decodes with key 120.
                            AppConfigGate.reportStatusCode(3)
                            val prefix = ByteStringDecoder.decode(byteArrayOf(), 6)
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
                            // A non-null TabHelper lookup is the only path that returns true.
                            TabHelper.findTab(EncodedStringLookup.decode(byteArrayOf(), 193)) != null -> {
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
        (ServiceRegistry.get(EncodedStringLookup.decode(byteArrayOf(), 99)) as KL?)?.setEnabled(true)

        return FragmentObservable(EncodedStringLookup.decode(byteArrayOf(), 73))
    }

    /**
     * 800 replaces HomeTab's type of 4.
     */
    override fun getType() = 800

    override val position = R.drawable.epr

    /**
     * The tab is sticky, unlike HomeTab and ToolTab.
     */
    override val isSticky get() = true
}
