/*
 * One process-wide PublishSubject carries event scenes from the receiver to whoever subscribes.
 */
package app.core.scenes.manager.receiver

import app.core.scenes.manager.scene.EventScene
import io.reactivex.rxjava3.subjects.PublishSubject

/** The events of the scenes: each event scene that answered a broadcast, as SceneEventReceiver hands it on. */
class DataManager private constructor() {

    /**
     * A PublishSubject keeps nothing, so a subscriber gets only scenes pushed after it subscribes.
     * Per the Rx contract, onNext calls must not overlap.
     */
    val eventData: PublishSubject<EventScene> = PublishSubject.create()

    companion object {
        private val instanceLazy by lazy { DataManager() }

        @JvmStatic
        fun getInstance(): DataManager = instanceLazy
    }
}
