/*
 * Has a single method, so a Kotlin lambda can serve as a Reporter.
 */
package app.core.base.report

/** Takes a report: its [code] and message. */
fun interface Reporter {
    fun report(code: Int, msg: String)
}
