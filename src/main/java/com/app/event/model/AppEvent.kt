/*
 * toString prints both parts, for example AppEvent(code=3, data=null) when data is omitted.
 */
package com.app.event.model

/** An event posted on the app's event bus: what happened ([code]) and what goes with it. */
class AppEvent(val code: Int, val data: Any? = null) {
    override fun toString(): String = "AppEvent(code=$code, data=$data)"
}
