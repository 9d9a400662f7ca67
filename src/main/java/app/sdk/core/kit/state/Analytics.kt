/*
 * ResultChannel keeps only its latest value, with no history or listeners. ResultChannelHolder's
 * lazily made single instance owns one Boolean channel per load, so writers publish and readers
 * poll latest().
 */
package app.sdk.core.kit.state

/** The SDK state that the app keeps: the latest results of its configuration loads. */
object Analytics {

    /** Keeps the latest value published on it. */
    class ResultChannel<T> {
        /**
         * Volatile so a value published on one thread is seen by latest() on another.
         */
        @Volatile
        private var value: T? = null

        fun publish(value: T) {
            this.value = value
        }

        /** The latest value, or null when none was published. */
        fun latest(): T? = value
    }

    /** The results of the main (online) configuration load and of the ad configuration load. */
    class ResultChannelHolder private constructor() {
        val mainResult = ResultChannel<Boolean>()
        val extraResult = ResultChannel<Boolean>()

        companion object {
            private val holder: ResultChannelHolder by lazy { ResultChannelHolder() }

            @JvmStatic
            fun getInstance(): ResultChannelHolder = holder
        }
    }
}
