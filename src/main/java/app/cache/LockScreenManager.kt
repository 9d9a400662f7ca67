package app.cache

/** When the lock screens were last closed by the user, and whether they asked to see them again. */
object LockScreenManager {

    @Volatile
    var closedAt = 0L
        private set

    @Volatile
    var showAgain = true
        private set

    @JvmStatic
    fun updateTimestamp(showAgain: Boolean) {
        closedAt = System.currentTimeMillis()
        this.showAgain = showAgain
    }
}
