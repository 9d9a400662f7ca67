package app.core.scenes.manager

/** The switch of the scenes' resident notification (its content comes with the notification issue). */
class ScenesNotificationManager private constructor() {

    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        @JvmStatic
        val instance: ScenesNotificationManager by lazy { ScenesNotificationManager() }
    }
}
