/*
 * Handles taps on menu entries. A tap first clears the entry's badge count and icon URL, saves the
 * pending list through the lazy holder and posts the tapped index to countLiveData. It then
 * branches on the entry's type. Types 0, 1 and 3 report an event, then send a local broadcast when
 * the matching page-config flag is on, or show a toast otherwise. Type 2 routes to an H5Play
 * service, and types 4 and 5 report an event with parameters and then navigate with an extra.
 * statusSubject logs every AdStatus it receives.
 */
package app.mine.menu

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import androidx.core.util.Consumer
import app.mine.menu.account.config.LazyHolder
import app.mine.menu.account.log.Logger
import app.mine.menu.model.MenuItem
import app.permission.request.ArouterNavigator
import app.ui.base3.EventViewModel
import app.ui.ToastUtils
import app.debug.cache.EventDispatcher
import app.config.model.UpdateManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.pipe.h5.H5Play
import com.util.strings.ops.StringOps
import lib.strings.StringDecoder
import androidx.lifecycle.MutableLiveData

class AdActionHandler constructor(val lazyHolder: LazyHolder) : EventViewModel() {
    val recordsLiveData: MutableLiveData<List<Any>> = MutableLiveData()
    val countLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * The whole list is saved after a badge is cleared; when it is null nothing is saved, but the
     * item and countLiveData are still updated.
     */
    var pendingList: List<MenuItem>? = null

    /**
     * A null status is still logged, and only ordinal 3 fires the extra event.
     */
    val statusSubject = Consumer<AdStatus> { status ->
        Logger.log(
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 243),
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 180) + status
        )
        if (status?.ordinal == 3) {
            EventDispatcher.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 175))
        }
    }

    fun handleAction(context: Context, i: Int, o: MenuItem) {
        // 点击后标记不显示消息点
        if (o.badgeCount != 0 || o.iconUrl.isNotEmpty()) {
            o.badgeCount = 0
            o.iconUrl = ""
            // The item is changed in place before the list is saved, so the cleared fields are
            // stored only if this item is one of the list's own entries.
            pendingList?.run {
                lazyHolder.save(this)
            }
            // Posts the position i rather than a count; setting value must happen on the main
            // thread.
            countLiveData.value = i
        }

        // Types outside 0 to 5 do nothing beyond the badge reset above.
        when (o.type) {
            0 -> {
                EventDispatcher.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 228))

                // A missing config or page config counts as false, so the toast is shown instead
                // of the broadcast.
                val hasLottery =
                    UpdateManager.instance.currentConfig()?.pageConfig?.hasLottery() ?: false
                if (hasLottery) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(android.content.Intent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 66)))
                } else {
                    ToastUtils.showOnMainThread(StringDecoder.decode(byteArrayOf(), 12))
                }
            }
            1 -> {
                EventDispatcher.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 241))

                val hasGgl =
                    UpdateManager.instance.currentConfig()?.pageConfig?.hasGgl() ?: false
                if (hasGgl) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(android.content.Intent(StringDecoder.decode(byteArrayOf(), 86)))
                } else {
                    ToastUtils.showOnMainThread(StringDecoder.decode(byteArrayOf(), 138))
                }
            }
            2 -> {
                EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 250))

                val hasPhone =
                    UpdateManager.instance.currentConfig()?.pageConfig?.hasPhone() ?: false
                // The routed object is cast with as?, so if it is not an H5Play nothing happens,
                // and the isSupported result is dropped.
                if (hasPhone) {
                    (ARouter.getInstance()
                        .build(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 22))
                        .navigation() as? H5Play)?.isSupported(
                        context
                    )
                } else {
                    ToastUtils.showOnMainThread(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 71))
                }

            }
            3 -> {
                EventDispatcher.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 163))

                val hasCcy =
                    UpdateManager.instance.currentConfig()?.pageConfig?.hasCcy() ?: false
                if (hasCcy) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(android.content.Intent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 229)))
                } else {
                    ToastUtils.showOnMainThread(StringDecoder.decode(byteArrayOf(), 148))
                }
            }
            4 -> {
                // The same value is handed to the params builder and also put under its own key
                // before the event is sent.
                val eventValue = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 3)
                val eventParams = StringOps.createParams(byteArrayOf(), 178, eventValue)
                eventParams.put(StringDecoder.decode(byteArrayOf(), 239), eventValue)
                StringOps.sendEvent(byteArrayOf(), 5, EventDispatcher, eventParams)
                ArouterNavigator.navigateWithExtra(
                    context,
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 213),
                    StringDecoder.decode(byteArrayOf(), 19)
                )
            }
            5 -> {
                // Mirrors type 4 but goes through buildParams and reportEvent.
                val eventValue = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 94)
                val eventParams = StringOps.buildParams(byteArrayOf(), 170, eventValue)
                eventParams.put(StringDecoder.decode(byteArrayOf(), 56), eventValue)
                StringOps.reportEvent(byteArrayOf(), 113, EventDispatcher, eventParams)
                ArouterNavigator.navigateWithExtra(
                    context,
                    StringDecoder.decode(byteArrayOf(), 197),
                    StringDecoder.decode(byteArrayOf(), 156)
                )
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Runs once when the companion object is first loaded, and the decoded result is
         * discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 6)
        }
    }
}
