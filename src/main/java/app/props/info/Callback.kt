/*
 * Defines a single-method listener that receives a boolean outcome.
 */
package app.props.info

interface Callback {
    fun onResult(value: Boolean)
}
