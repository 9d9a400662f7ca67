/*
 * Retrofit asks get about each service method's return type. Only WatchTipBinding types are
 * claimed, and others get null so Retrofit tries the next factory. The type argument becomes the
 * body type that Retrofit converts. adapt then wraps the raw call with the context given to
 * create, leaving its execution to the caller.
 */
package logErrorWithThrowable.network.call.adapter

import logErrorThrowable.lib.common.call.WatchTipBinding
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext

/** The network module's call adapter: service methods answer a [WatchTipBinding] run on [context]. */
class TextBinder private constructor(private val context: CoroutineContext) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != WatchTipBinding::class.java) return null
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, WatchTipBinding<Any>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): WatchTipBinding<Any> = WatchTipBinding(call, context)
        }
    }

    companion object {
        fun create(context: CoroutineContext): TextBinder = TextBinder(context)
    }
}
