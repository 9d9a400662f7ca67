/*
 * An untyped three-argument callback; implementers cast each argument to the type they expect.
 */
package api.model

/** Hears of each finished step of a page's step list: the step count, the step's index and its result. */
interface FragmentNavigator {
    fun onResult(param1: Any?, param2: Any?, param3: Any?)
}
