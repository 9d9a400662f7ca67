/*
 * Defines a start and stop pair that an owner calls in that order.
 */
package app.lifecycle

/** A part that runs between [start] and [putCall] (its stop), as a view model's life does. */
interface AppConfig {
    fun start()

    fun putCall()
}
