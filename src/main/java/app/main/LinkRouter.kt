/*
 * Implements FuncDirector callbacks: a deep link opens MainActivity carrying the incoming URI, and
 * a startup check may later request pinning of a memory widget. The startup check returns 1 when
 * it skips, either because a widget is already pinned or because zero days have passed since the
 * stored time. Otherwise it returns 0 and launches background work that picks a tool value from
 * remote config or a device-based fallback. That work then requests the pin on a match and stores
 * the current time in MMKV.
 */
package app.main

import android.content.Context
import android.content.Intent
import app.ad.model.WatchTipBinding
import app.clean.process.DayCounter
import app.config.model.UpdateManager
import app.debug.cache.AppProxy
import app.device.DeviceVersion
import app.director.FuncDirector
import app.main2.MainActivity
import app.ui.storage.KvStore
import app.scenes.lib.widget.memory.MemoryWidgetUtils
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LinkRouter : FuncDirector {
    override fun handleDeepLink(context: Context, data: Intent?): Int {
        // Only the URI is copied from the incoming intent, not its extras or action.
        context.startActivity(Intent(context, MainActivity::class.java).apply {
            data?.data?.let { setData(it) }
        })
        return 0
    }

    override fun scheduleStartupCheck(context: Context, intent: Intent?): Int {
        if (MemoryWidgetUtils.hasPinnedWidget(context)) {
            return 1
        }
        // A missing key yields 0L.
        val lastPinTime = KvStore.getInstance().mmkv.decodeLong(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 47), 0L)
        if (DayCounter.daysSince(lastPinTime) == 0) {
            // No check if timestamp is set for today.
            return 1
        }
        // After a short delay, decide from the remote config whether to request the widget pin.
        GlobalScope.launch {
            delay(2000L)

            val tips = WatchTipBinding()
            val config = UpdateManager.state.getConfig()
            var tool = config?.pageConfig?.tool
            if (tool == null || tool.isEmpty()) {
                AppProxy.instance.log(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 111) + tool + "]")
                // The first fallback is used only when both DeviceVersion flags are false.
                val fallbackTool = if (!DeviceVersion.checkFlag1() && !DeviceVersion.checkFlag2())
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 136)
                else
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 170)
                AppProxy.instance.log(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 196) + tool + "]")
                tool = fallbackTool
            } else {
                AppProxy.instance.log(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 130) + tool + "]")
            }
            // The pin request needs both the matching tool value and a valid WatchTipBinding, so a
            // fallback value can also match.
            if (tool == o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 175) && tips.isValid()) {
                MemoryWidgetUtils.requestPinWidget(context.applicationContext)
            }

            val kvStore = KvStore.getInstance()
            val currentTs = Date().time
            // The time is written whether or not a pin was requested.
            kvStore.mmkv.encode(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 105), currentTs)
        }

        // The result is returned at once, so it does not depend on the outcome of the launched
        // coroutine.
        return 0
    }

}
