/*
 * A single method; implementers choose the thread it runs on and how failures become null.
 */
package oooo0ooO.o0oooo.o0oooo.ooooOO

/** A service call of the news API: [execute] runs it and answers the body, or null when the call fails. */
interface ooooOO0_2<T> {
    fun execute(): T?
}
