package app.core.api

/**
 * Listener registered with `setReadyListener`.
 */
interface Listener {
    fun onReady()
}
