/*
 * Sends fixed analytics events through EventLogger, one event per method. Each event name is
 * decoded at call time from a byte array and a numeric argument, so a method needs no input.
 */
package app.cache.storage

import android.content.Context

import app.debug.cache.EventLogger
import app.base.core.di.component.holder.AppComponentHolder
import lib.strings.StringDecoder
import strings.cipher.StringCipher

object Logger {

    private fun getContext(): Context {
        return AppComponentHolder.baseAppComponent.context()
    }

    /**
     * Unlike the other four methods, this one decodes its event name with StringDecoder rather
     * than StringCipher.
     */
    fun logError( ) {
        EventLogger.onEvent(StringDecoder.decode(byteArrayOf(), 155))
    }

    fun logInfo(){
        EventLogger.onEvent(StringCipher.decode(byteArrayOf(), 150))
    }
    fun logWarning(){
        EventLogger.onEvent(StringCipher.decode(byteArrayOf(), 16))
    }
    fun logDebug(){
        EventLogger.onEvent(StringCipher.decode(byteArrayOf(), 64))
    }
    fun logVerbose(){
        EventLogger.onEvent(
            StringCipher.decode(byteArrayOf(), 14)
                       )
    }
}
