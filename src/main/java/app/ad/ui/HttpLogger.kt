/*
 * Sends OkHttp logging-interceptor messages to Android's debug log, but only when debug logging is
 * enabled for a decoded tag.
 */
package app.ad.ui

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor
import strings.cipher.StringCipher

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (Log.isLoggable(StringCipher.decode(byteArrayOf(), 185), Log.DEBUG)) {
            Log.d(StringCipher.decode(byteArrayOf(), 4), message)
        }
    }
}
