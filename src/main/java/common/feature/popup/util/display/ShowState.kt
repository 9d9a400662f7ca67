/*
 * Keeps one process-wide showing flag in a lazily created singleton, written through setShowing.
 */
package common.feature.popup.util.display

/** Whether a popup page is on screen; a popup page clears it when it closes. */
class ShowState private constructor() {

    /**
     * Volatile, so a write made on one thread is seen by reads on any other thread.
     */
    @Volatile
    private var showing = false

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    companion object {
        private val holder by lazy { ShowState() }

        @JvmStatic
        fun getInstance(): ShowState = holder
    }
}
