/*
 * Keeps the two counters as JSON strings under fixed MMKV keys. A read decodes the stored string,
 * or falls back to a new default object when nothing is stored. The answer window also falls back
 * when it was stored on another day. removeOverlay deletes such an old window, so later reads and
 * saves start from today's.
 */
package app.phrase.model.impl

import app.animation.transition.DateUtils
import app.phrase.model.PhraseStore
import app.timing.model.RateWindow
import app.timing.model.TimedRecord
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/** The idiom game's counters in MMKV (as JSON); the answer window is the day's (the app's DateUtils): another day's starts afresh. */
class KeyValuePhraseStore : PhraseStore {

    private val gson = Gson()
    /**
     * Fetched on every access, so MMKV must be initialised before any call.
     */
    private val kv: MMKV get() = MMKV.defaultMMKV()

    override fun getFirstState(): RateWindow {
        val window = storedWindow()
        // A window from another day is ignored but stays stored until removeOverlay or the next
        // saveWindow replaces it.
        return if (window != null && !DateUtils.isDifferentDay(window.windowStart)) window else RateWindow()
    }

    /**
     * Null when no window is stored; malformed JSON makes Gson throw here.
     */
    private fun storedWindow(): RateWindow? = kv.decodeString(KEY_WINDOW, null)?.let { gson.fromJson(it, RateWindow::class.java) }

    /**
     * With nothing stored this returns a fresh TimedRecord, which is not saved until saveTiming.
     */
    override fun getSecondState(): TimedRecord =
        kv.decodeString(KEY_TIMING, null)?.let { gson.fromJson(it, TimedRecord::class.java) } ?: TimedRecord()

    override fun saveWindow(window: RateWindow) {
        kv.encode(KEY_WINDOW, gson.toJson(window))
    }

    override fun saveTiming(timing: TimedRecord) {
        kv.encode(KEY_TIMING, gson.toJson(timing))
    }

    override fun removeOverlay() {
        val window = storedWindow() ?: return
        // A window from today is kept; only one whose start lies on another day is removed.
        if (DateUtils.isDifferentDay(window.windowStart)) kv.removeValueForKey(KEY_WINDOW)
    }

    private companion object {
        const val KEY_WINDOW = "phrase_window"
        const val KEY_TIMING = "phrase_timing"
    }
}
