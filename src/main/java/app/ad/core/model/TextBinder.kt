/*
 * A fun interface, so a lambda from T to R can be passed.
 */
package app.ad.core.model

/** A function from [T] to [R]; the ad pages use it to filter their slots. */
fun interface TextBinder<T, R> {
    fun apply(t: T): R
}
