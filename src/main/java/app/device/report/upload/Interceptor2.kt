/*
 * Links interceptors into a chain: each Chain holds the list, a position and the request, and
 * proceed builds the next Chain one step on and hands it to the interceptor at the current
 * position.
 */
package app.device.report.upload

import app.request.RequestOptions

interface Interceptor2 {
    @Throws(Exception::class)
    fun intercept(chain: Chain)


    class Chain(
        private val interceptors: List<Interceptor2>,
        private val index: Int,
        val request: RequestOptions
    ) {

        fun proceed(request: RequestOptions) {
            // Calling proceed once the position has reached the end of the list throws
            // IllegalStateException.
            check(index < interceptors.size) {
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 134)
            }

            Chain(interceptors, index + 1, request).let {
                interceptors[index].intercept(it)
            }
        }
    }
}
