/*
 * Forwards each report to the installed handler; with no handler installed, report does nothing.
 */
package crash.report.hooks

/** Where the app reports caught errors: to the handler that the start-up installed. */
object ErrorReporting {

    /**
     * Volatile, so a handler set on one thread is used by reports made on other threads.
     */
    @JvmField
    @Volatile
    var sBaseInstance: ErrorHandler? = null

    @JvmStatic
    fun report(tag: String?, e: Exception?) {
        sBaseInstance?.onError(tag, e)
    }
}
