/*
 * Resolves a named tab into a Fragment for a FragmentActivity and reports the outcome as a
 * TaggedValue, with 0 plus the fragment on success and 1 with no fragment on failure. loadDataSync
 * looks the tab up through TabHelper, then picks a Flowable source by the tab's type. One type
 * goes through TabFragmentLoader. Another builds RequestParams and, after several AppConfigGate
 * checks, maps the request options to a fragment using a KuaiShouVideo service found through
 * ARouter. Every branch yields a Flowable, either a real source or an error, so the single await
 * at the end turns all outcomes into one result.
 */
package app.dialog.tabs.content

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import lib.strings.StringDecoder
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import api.model.TaggedValue
import app.base.core.di.component.holder.AppComponentHolder
import com.foundation.base.app.ui.activity.RouteRequest
import app.log.Logger
import app.strings.StringTable
import app.debug.cache.AppConfigGate
import app.debug.cache.AppProxy
import app.core.kit.ui.tabs.TabHelper
import app.nav.fragment.RequestParams
import com.media.lib.tab.loader.TabFragmentLoader
import app.nav.fragment.AdStatusNotifier as ValueExtractor
import app.nav.fragment.VideoViewMapper as VideoFragmentMapper
import app.util.text.codec.bytes.ByteStringDecoder
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.reactive.awaitFirstOrNull

class TabContainerViewModel: ViewModel() {

    suspend fun loadDataSync(
        fa: FragmentActivity,
        nm: String
    ): TaggedValue<Fragment> {
        // A tab that cannot be found returns code 1 at once, before any loader or Flowable is
        // built.
        val ci = TabHelper.findTab(nm)
            ?: return TaggedValue(1, StringDecoder.decode(byteArrayOf(), 181))
        // The tab type is compared with two decoded strings, and any other type falls through to
        // the last branch, which yields an error Flowable.
        val iv: Flowable<Fragment> = when (ci.type) {
            StringDecoder.decode(byteArrayOf(), 153) -> {
                // When AppProxy reports a restriction, the loader is never constructed, and the
                // error is caught by the await below and ends as code 1.
                if (AppProxy.isRestricted()) {
                    Flowable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 140)))
                } else {
                    TabFragmentLoader(ci, fa, true, false).load()
                }
            }
            StringDecoder.decode(byteArrayOf(), 170) -> {
                // This branch needs the activity to implement RouteRequest, because RequestParams
                // is built from it; any other activity gets an error.
                if (fa is RouteRequest) {
                    val rp = RequestParams(fa, ci)
                    val ro = rp.options
                    var i = 29
                    // The options must be present and of one specific type before any gate is
                    // checked.
                    if (ro == null) {
                        Logger.e(ByteStringDecoder.decode(byteArrayOf(), 159))
                        // the message bytes are unscrambled in place
                        val bs = byteArrayOf()
                        while (i >= 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                            i--
                        }
                        bs[0] = (246.toByte().toInt() xor bs[0].toInt()).toByte()
                        Flowable.error(NullPointerException(String(bs, Charsets.UTF_8)))
                    } else if (ro.type != StringDecoder.decode(byteArrayOf(), 211)) {
                        Logger.e("${StringDecoder.decode(byteArrayOf(), 6)}${rp.options.type}")
                        // the message bytes are unscrambled in place
                        val bs = byteArrayOf()
                        while (i >= 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                            i--
                        }
                        bs[0] = (246.toByte().toInt() xor bs[0].toInt()).toByte()
                        Flowable.error(IllegalStateException(String(bs, Charsets.UTF_8)))
                    } else {
                        val ai = AppComponentHolder.baseAppComponent.context()
                        // The gates are tested in order and the first one that passes wins: it
                        // reports an event with code 4, logs a detail string and blocks with
                        // StringTable's message. The video path runs only when all three fail.
                        when {
                            AppConfigGate.isDbaAllowed(ai) -> {
                                AppConfigGate.reportPrimaryEvent(4)
                                Logger.e(ByteStringDecoder.decode(byteArrayOf(), 68) + StringTable.primaryDetail())
                                Flowable.error(IllegalStateException(StringTable.blockMessage()))
                            }
                            AppConfigGate.isSdbAllowed() -> {
                                AppConfigGate.reportSecondaryEvent(4)
                                Logger.e(StringDecoder.decode(byteArrayOf(), 80) + StringTable.secondaryDetail())
                                Flowable.error(IllegalStateException(StringTable.blockMessage()))
                            }
                            AppConfigGate.isLocaleAllowed() -> {
                                AppConfigGate.reportStatusCode(4)
                                Logger.e(StringDecoder.decode(byteArrayOf(), 189) + StringTable.localeDetail())
                                Flowable.error(IllegalStateException(StringTable.blockMessage()))
                            }
                            else -> {
                                // The route is resolved at call time, and navigation() may return
                                // any object, so the safe cast below turns a missing or mismatched
                                // service into null.
                                val kscLookupInterface = ARouter.getInstance()
                                val kscv =
                                    kscLookupInterface
                                        .build(ByteStringDecoder.decode(byteArrayOf(), 39))
                                        .navigation()
                                val ksc = kscv as? KuaiShouVideo
                                if (ksc == null) {
                                    Flowable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 137)))
                                } else {
                                    // The options are emitted once on the IO scheduler from
                                    // rp.config, mapped to a fragment by VideoFragmentMapper with
                                    // the resolved service, then passed through ValueExtractor;
                                    // the unchecked cast assumes that final value is a Fragment.
                                    Flowable.just(rp.options)
                                        .subscribeOn(rp.config.schedulers.io())
                                        .map(VideoFragmentMapper(rp, ksc))
                                        .map(ValueExtractor) as Flowable<Fragment>
                                }
                            } // otherwise
                        }
                    }
                } else {
                    Flowable.error(IllegalStateException(ByteStringDecoder.decode(byteArrayOf(), 212)))
                }
            }
            else ->
                Flowable.error(IllegalStateException(ByteStringDecoder.decode(byteArrayOf(), 191)))
        }
        return try {
            // awaitFirstOrNull suspends until the first item, so only the first emitted fragment
            // is used, and a stream that completes empty gives null and code 1.
            val fi = iv.awaitFirstOrNull()
            if (null != fi) {
                TaggedValue(0, StringDecoder.decode(byteArrayOf(), 120), fi)
            } else {
                TaggedValue(1, ByteStringDecoder.decode(byteArrayOf(), 142))
            }
        } catch (e: Throwable) {
            // Any throwable, including the error Flowables built above, is printed and mapped to
            // code 1 with no fragment, so callers never receive the exception.
            e.printStackTrace()
            TaggedValue(1, ByteStringDecoder.decode(byteArrayOf(), 72))
        }
    } // loadDataSync

} // class
