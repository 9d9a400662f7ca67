/*
 * Holds the ad SDK's shared state in one lazily made instance. The loaded ad items sit in a
 * volatile field that is read and written across threads, and an observable carries the session
 * start's tagged result. Observable keeps its latest value and replays it to each observer as it
 * is added.
 */
package app.log

import api.model.TaggedValue
import app.ad.slot.AdItemList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ad SDK's state: the ad items of the loaded ad configuration and the result of the ad session's start
 * ([adConfigObservable]: code 0 with the session's tag, code 1 with the failure).
 */
class Analytics private constructor() {

    @Volatile
    var adItemList: AdItemList? = null

    val adConfigObservable = Observable<TaggedValue<*>>()

    /** A value that tells its observers each update. */
    class Observable<T> {
        // Copy-on-write lets observers be added or removed while update is iterating.
        private val observers = CopyOnWriteArrayList<(T) -> Unit>()

        @Volatile
        var value: T? = null
            private set

        fun update(newValue: T) {
            // The value is stored before observers run, so an observer that reads value inside its
            // callback sees the new one.
            value = newValue
            observers.forEach { it(newValue) }
        }

        /** Adds [observer] and tells it the current value, if there is one. */
        fun observe(observer: (T) -> Unit) {
            observers.add(observer)
            value?.let(observer)
        }

        fun removeObserver(observer: (T) -> Unit) {
            observers.remove(observer)
        }
    }

    companion object {
        private val holder: Analytics by lazy { Analytics() }

        @JvmStatic
        fun instance(): Analytics = holder

        /** The app's logger, for callers that log through Analytics.Logger. */
        val Logger get() = app.log.Logger
    }
}
