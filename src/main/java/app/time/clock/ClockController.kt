/*
 * Keeps three formatted clock texts and the current Calendar in LiveData, refreshing them whenever
 * a matching broadcast arrives. Construction fills the texts first and then registers the
 * receiver. start and putCall register and unregister it, guarded by an atomic flag so repeated
 * calls do nothing.
 */
package app.time.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.MutableLiveData
import app.lifecycle.AppConfig
import framework.common.model.base.ContinuationResumeLambda
import app.core.log.AppLogger

internal class ClockController : ContinuationResumeLambda(),
    AppConfig {
    private val eventLog = AppLogger.create(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 228))
    private val formats = ClockFormats()
    private val primaryText = MutableLiveData<CharSequence>()
    private val secondaryText = MutableLiveData<CharSequence>()
    private val detailText = MutableLiveData<CharSequence>()
    private val timeHolder = MutableLiveData<Calendar>()
    /**
     * Created on first use. The first instance is posted to timeHolder asynchronously, while
     * refreshTexts also sets it directly.
     */
    private val calendarLazy = lazy {
        Calendar.getInstance().also(timeHolder::postValue)
    }
    /**
     * True while refreshReceiver is registered; compareAndSet stops double registration or double
     * unregistration.
     */
    private val registered = AtomicBoolean()
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only these two actions trigger a refresh; any other action is ignored.
            if (o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 37) == intent.action || o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 251) == intent.action) {
                refreshTexts()
            }
        }
    }

    /**
     * The texts are filled before registration, so observers see values immediately.
     */
    init {
        refreshTexts()
        start()
    }

    /**
     * Reuses the single Calendar and formats all three texts from the same instant. It uses
     * LiveData.setValue, so it must run on the main thread.
     */
    fun refreshTexts() {
        calendar.timeInMillis = System.currentTimeMillis()
        timeHolder.value = calendar
        primaryText.value = DateFormat.format(formats.primaryFormat, calendar)
        secondaryText.value = DateFormat.format(formats.secondaryFormat, calendar)
        detailText.value = DateFormat.format(formats.detailFormat, calendar)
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
