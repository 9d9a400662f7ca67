/*
 * Plain listener interface that receives a new boolean state when notified.
 */
package app.web.callback

interface BooleanListener {
    fun onStateChanged(newState: Boolean)
}
