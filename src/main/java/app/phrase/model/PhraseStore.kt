/*
 * Declares loading, saving and clearing of the idiom game's counters. The two getters return
 * current values, and the save calls store replacements.
 */
package app.phrase.model

import app.timing.model.RateWindow
import app.timing.model.TimedRecord

/** The idiom game's counters: the day's answer window and the answer record. */
interface PhraseStore {
    fun getFirstState(): RateWindow
    fun getSecondState(): TimedRecord
    fun saveWindow(window: RateWindow)
    fun saveTiming(timing: TimedRecord)

    /** Drops a stored answer window of another day (the game loads its counters after this). */
    fun removeOverlay()
}
