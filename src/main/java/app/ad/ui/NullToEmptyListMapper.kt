/*
 * Maps an ApiResponse to its data cast to a list, with an empty list when data is null, for use as
 * an RxJava Function.
 */
package app.ad.ui

import io.reactivex.rxjava3.functions.Function
import api.model2.ApiResponse

class NullToEmptyListMapper<T, R> : Function<Any, Any> {
    companion object {
        @JvmField
        val INSTANCE = NullToEmptyListMapper<Any, Any>()
    }

    override fun apply(value: Any): Any {
        return ((value as ApiResponse<*>).data as List<*>?) ?: emptyList<Any>()
    }
}
