/*
 * Each chain holds the steps, the index of the next step and the request so far; proceed hands a
 * request to that step along with a chain one step further on.
 */
package app.device.report.upload

import app.request.RequestOptions

/** A step of the device report's request chain: it reads or rewrites the request and passes it on. */
interface EnvelopeVisibilityObserver {
    fun process(chain: Chain)

    class Chain(
        private val observers: List<EnvelopeVisibilityObserver>,
        private val index: Int,
        private val request: RequestOptions
    ) {
        fun request(): RequestOptions = request

        fun proceed(request: RequestOptions) {
            // The last step must not call proceed: the index then equals the list size and check
            // throws IllegalStateException.
            check(index < observers.size) { "no step after the last one" }
            observers[index].process(Chain(observers, index + 1, request))
        }
    }
}
