package app.ui.storage

import android.content.Context
import app.debug.cache.EventDispatcher
import app.framework.base.arch.core.common.AppComponentHolder
import lib.strings.StringDecoder

object StorageInitializer {

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    fun init() {
        EventDispatcher.instance.onEvent(StringDecoder.decode(byteArrayOf(), 0xE3))
    }
}
