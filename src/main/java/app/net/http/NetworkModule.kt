/*
 * createService builds a new Retrofit on every call, using a plain OkHttpClient when none is
 * given. It decodes bodies with Gson and adapts services whose methods return ooooOO0_2. The
 * adapter's execute runs the request on the calling thread and answers only the body.
 */
package app.net.http

import com.google.gson.Gson
import oooo0ooO.o0oooo.o0oooo.ooooOO.ooooOO0_2
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Makes the app's Retrofit services: JSON bodies through Gson, calls of [ooooOO0_2] that answer the body. */
class NetworkModule {

    fun <T> createService(baseUrl: String, service: Class<T>, client: OkHttpClient?): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client ?: OkHttpClient())
            .addCallAdapterFactory(BodyCallAdapterFactory)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(service)

    private object BodyCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null leaves every other return type to Retrofit's other adapters.
            if (getRawType(returnType) != ooooOO0_2::class.java) return null
            // For ooooOO0_2<User>, bodyType is User, which Gson then decodes.
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, ooooOO0_2<Any>> {
                override fun responseType(): Type = bodyType
                override fun adapt(call: Call<Any>): ooooOO0_2<Any> = object : ooooOO0_2<Any> {
                    // Because of clone, the same wrapper can run more than once, since a Retrofit
                    // Call executes only once. An unsuccessful response gives a null body.
                    override fun execute(): Any? = call.clone().execute().body()
                }
            }
        }
    }

    companion object {
        val instance: NetworkModule by lazy { NetworkModule() }
    }
}
