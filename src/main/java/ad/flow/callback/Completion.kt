/*
 * Single-method callback interface; implementers put the action to invoke in run2.
 */
package ad.flow.callback

interface Completion {
    fun run2()
}
