/*
 * One process-wide flag, false until set. It is volatile, so every thread sees a change.
 */
package app.core.base.common

/** Whether the base module logs its verbose lines. */
object LogSettings {
    @Volatile
    var isVerbose = false
}
