/*
 * A single no-argument operation that implementers run through perform.
 */
package app.ui.action

interface Action {
    fun perform()
}
