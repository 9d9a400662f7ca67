/*
 * Callback with no arguments, run when an action completes.
 */
package app.web.event

fun interface VoidCallback {
    fun onComplete()
}
