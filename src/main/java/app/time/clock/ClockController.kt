package app.time.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import o00ooo.oooo0ooO.oOO0OO0o_2
import app.lifecycle.AppConfig
import framework.common.model.base.ContinuationResumeLambda
import app.core.log.AppLogger

internal class ClockController : ContinuationResumeLambda(),
    AppConfig {
    private val eventLog = AppLogger.create(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 228))
    private val formats = ClockFormats()
    private val primaryText = oOO0OO0o_2<CharSequence>()
    private val secondaryText = oOO0OO0o_2<CharSequence>()
    private val detailText = oOO0OO0o_2<CharSequence>()
    private val timeHolder = oOO0OO0o_2<Calendar>()
    private val calendarLazy = lazy {
        Calendar.getInstance().also(timeHolder::oo0Oo0Oo)
    }
    private val registered = AtomicBoolean()
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 37) == intent.action || o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 251) == intent.action) {
                refreshTexts()
            }
        }
    }

    init {
        refreshTexts()
        start()
    }

    fun refreshTexts() {
        calendar.timeInMillis = System.currentTimeMillis()
        timeHolder.oO0OOoO0(calendar)
        primaryText.oO0OOoO0(DateFormat.format(formats.primaryFormat, calendar))
        secondaryText.oO0OOoO0(DateFormat.format(formats.secondaryFormat, calendar))
        detailText.oO0OOoO0(DateFormat.format(formats.detailFormat, calendar))
    }

    override fun start() {
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 144))
                addAction(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 164))
            }
            getContext().registerReceiver(refreshReceiver, filter)
            eventLog.logDebug(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 164))
        }
    }

    override fun putCall() {
        if (registered.compareAndSet(true, false)) {
            getContext().unregisterReceiver(refreshReceiver)
            eventLog.logDebug(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 176))
        }
    }

    private val calendar: Calendar
        get() = calendarLazy.value

}
