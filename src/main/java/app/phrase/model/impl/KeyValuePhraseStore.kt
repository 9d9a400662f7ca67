package app.phrase.model.impl

import android.text.format.DateUtils
import app.phrase.model.PhraseStore
import app.timing.model.RateWindow
import app.timing.model.TimedRecord
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/** The idiom game's counters in MMKV (as JSON); the answer window is the day's: another day's starts afresh. */
class KeyValuePhraseStore : PhraseStore {

    private val gson = Gson()
    private val kv: MMKV get() = MMKV.defaultMMKV()

    override fun getFirstState(): RateWindow {
        val window = kv.decodeString(KEY_WINDOW, null)?.let { gson.fromJson(it, RateWindow::class.java) }
        return if (window != null && DateUtils.isToday(window.windowStart)) window else RateWindow()
    }

    override fun getSecondState(): TimedRecord =
        kv.decodeString(KEY_TIMING, null)?.let { gson.fromJson(it, TimedRecord::class.java) } ?: TimedRecord()

    override fun saveWindow(window: RateWindow) {
        kv.encode(KEY_WINDOW, gson.toJson(window))
    }

    override fun saveTiming(timing: TimedRecord) {
        kv.encode(KEY_TIMING, gson.toJson(timing))
    }

    private companion object {
        const val KEY_WINDOW = "phrase_window"
        const val KEY_TIMING = "phrase_timing"
    }
}
