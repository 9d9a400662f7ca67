package app.game.scratch.data.bean

/** The scratch card's day: scratches left and when the day's record was started; [reset] starts a new day. */
class ScratchRecord(
    var remainCount: Int = DAILY_COUNT,
    var saveTime: Long = System.currentTimeMillis()
) {
    fun reset() {
        remainCount = DAILY_COUNT
        saveTime = System.currentTimeMillis()
    }

    companion object {
        /** Scratches a day (the first commit names no number; the wheel's 30 free spins are taken). */
        const val DAILY_COUNT = 30
    }
}
