/*
 * Every caller of getInstance shares one lazily built bus, so a value set on cleanEvent reaches
 * every page observing it.
 */
package app.clean.document.event.bus

import androidx.lifecycle.MutableLiveData

/** The deep clean's clean events, shared by its pages. */
class CleanEventBus private constructor() {

    val cleanEvent: MutableLiveData<Int> = MutableLiveData()

    companion object {
        private val bus by lazy { CleanEventBus() }

        @JvmStatic
        fun getInstance(): CleanEventBus = bus
    }
}
