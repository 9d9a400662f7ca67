/*
 * All three entry points go through onResult, so one lambda given for the fun interface serves
 * invoke and attach alike.
 */
package api.model

/**
 * A callback that takes two values: a page and its result, or a container and the views registered
 * in it. [invoke] and [attach] are [onResult] under the names that its callers use.
 */
fun interface AdViewMap<A, B> {
    fun onResult(first: A, second: B)

    operator fun invoke(first: A, second: B) = onResult(first, second)

    fun attach(first: A, second: B) = onResult(first, second)
}
