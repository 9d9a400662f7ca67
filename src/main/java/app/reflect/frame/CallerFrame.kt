/*
 * Points to another CallerFrame, or null, so frames can be linked into a chain.
 */
package app.reflect.frame

interface CallerFrame {
    val callerFrame: CallerFrame?
}
