/*
 * HomeTab is a bottom-bar tab whose isEnabled runs an ordered chain of checks. AppProxy.isStarted
 * comes first, then three AppConfigGate checks. The first check that fires reports code 2 where it
 * has one, logs a decoded message and returns false. When none fires, the tab is enabled only if
 * TabHelper finds a tab under a decoded key. The other members supply a FragmentObservable, a
 * registration event, a drawable id and a decoded key, and PromoTab inherits from this open class.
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

open class HomeTab : BottomTab() {

    override fun isEnabled(): Boolean {
        // AppProxy.isStarted is checked before anything else, so while it is true no AppConfigGate
        // check or report runs and the result is always false.
        return if (AppProxy.isStarted) { AppLogger.tag(EncodedStringLookup.decode(byteArrayOf(), 191))
                .log(EncodedStringLookup.decode(byteArrayOf(), 137))
            false
        } else {
            when {
                // Each later check is reached only after every earlier one came back false. Every
                // branch that fires reports code 2, HomeTab's own number, while PromoTab passes 3
                // and ShopTab passes 4.
                AppConfigGate.isDbaAllowed(AppComponentHolder.baseAppComponent.context) -> {
                    AppConfigGate.reportPrimaryEvent(2)
                    val prefix = EncodedStringLookup.decode(byteArrayOf(), 133)
                    val bs = byteArrayOf()
                    // reverse the chained XOR, the first byte against a fixed key
                    for (i in bs.size - 1 downTo 1) {
                        // Walking down from the last index keeps bs[i - 1] still encoded when it
                        // is used. For encoded bytes e0, e1, e2 this gives e2^e1 and then e1^e0,
                        // and e0 is handled on the next line. Walking upward would XOR each byte
                        // against a predecessor that was already decoded.
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    // Each branch uses its own first-byte key: 106 here, 249 in the startup branch
                    // and 120 in the locale branch. The same three keys appear in PromoTab and
                    // ShopTab.
                    bs[0] = (bs[0].toInt() xor 106).toByte()
                    AppLogger.log(
                        prefix
                                + String(bs, Charsets.UTF_8)
                    )
                    false
                }
                else -> {
                    // Unlike isDbaAllowed, this check takes no context argument.
                    if (AppConfigGate.isStartupBlocked()) {
                        AppConfigGate.reportSecondaryEvent(2)
                        val prefix = EncodedStringLookup.decode(byteArrayOf(), 55)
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
                            AppConfigGate.reportStatusCode(2)
                            val prefix = EncodedStringLookup.decode(byteArrayOf(), 76)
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
                            // This lookup is the only way isEnabled returns true. The nested when
                            // below has just an else branch, so any null result ends in false.
                            TabHelper.findTab(ByteStringDecoder.decode(byteArrayOf(), 117)) != null -> {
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
        // The fragment comes from this decoded-key observable rather than from createFragment,
        // which returns null.
        return FragmentObservable(EncodedStringLookup.decode(byteArrayOf(), 50))
    }

    override fun getType(): Int {
        // The fixed type is 4. PromoTab overrides it with 800.
        return 4
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun registerTab() {
        // Registration only dispatches one event, keyed by a decoded string.
        EventDispatcher.onEvent(
            EncodedStringLookup.decode(byteArrayOf(), 83)
        )
    }

    /**
     * A drawable resource id is assigned to position.
     */
    override val position = R.drawable.e1

    /**
     * The tab is not sticky here. PromoTab overrides this to true.
     */
    override val isSticky get() = false

    /**
     * This is a getter, so the key is decoded again on every read rather than stored.
     */
    override val tabKey: String
        get() = EncodedStringLookup.decode(byteArrayOf(), 80)

}
