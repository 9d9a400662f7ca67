/*
 * A read-only pair of a value and its timestamp; either one may be null.
 */
package app.feature.module.base.common.model

/** A state's value and the time it was set. */
interface StateInfo {
    fun value(): Any?

    fun timestamp(): Long?
}
