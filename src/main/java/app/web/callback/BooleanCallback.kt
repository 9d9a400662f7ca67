/*
 * Single-method functional interface that receives a new boolean state.
 */
package app.web.callback

fun interface BooleanCallback {
    fun onStateChanged(newState: Boolean)
}
