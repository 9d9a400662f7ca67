/*
 * Both scene lambdas call init before they start a scene; init only posts one fixed event through
 * the shared EventDispatcher.
 */
package app.ui.storage

import android.content.Context
import app.debug.cache.EventDispatcher
import app.base.core.di.component.holder.AppComponentHolder
import lib.strings.StringDecoder

object StorageInitializer {

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    fun init() {
        EventDispatcher.instance.onEvent(StringDecoder.decode(byteArrayOf(), 0xE3))
    }
}
