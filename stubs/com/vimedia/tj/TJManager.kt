// Stand-in for the vimedia TJ analytics SDK (com.vimedia.tj), which is not served: there is no analytics
// service to send to, so each event is kept in memory ([events], newest last) and written to the log.
package com.vimedia.tj

import android.content.Context
import android.util.Log

class TJManager private constructor() {

    /** The events sent so far: name and parameters. */
    val events: MutableList<Pair<String, Map<String?, String?>>> = java.util.Collections.synchronizedList(ArrayList())

    fun event(context: Context, eventName: String, params: Map<String?, String?>) {
        events.add(eventName to HashMap(params))
        Log.i("TJManager", "$eventName $params")
    }

    companion object {
        private val holder by lazy { TJManager() }

        @JvmStatic
        fun getInstance(): TJManager = holder
    }
}
