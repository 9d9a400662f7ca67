package logErrorThrowable.lib.common.call

import retrofit2.Call
import kotlin.coroutines.CoroutineContext

/** A service call of the network module: the Retrofit [call] and the context it is run on (net.request.core.awaitResult). */
class WatchTipBinding<T>(val call: Call<T>, val context: CoroutineContext)
