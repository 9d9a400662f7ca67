/*
 * With level 1, isEnabled(2) is true and isEnabled(0) is false.
 */
package app.sdk.log.core.print.level

/** Which log levels are printed: [level] and above (1 = debug). */
object LogSwitch {
    var level = 1

    fun isEnabled(level: Int): Boolean = level >= this.level
}
