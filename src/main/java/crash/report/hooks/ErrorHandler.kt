/*
 * A single-method callback that takes a tag and an exception, either of which may be null.
 */
package crash.report.hooks

/** Receives the errors that the app reports through [ErrorReporting]. */
interface ErrorHandler {
    fun onError(tag: String?, e: Exception?)
}
