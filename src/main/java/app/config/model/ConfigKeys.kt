package app.config.model

import app.core.log.AppLogger
import app.base.lib.core.log.impl.VLog
import codec.text.TextDecoder
import lib.strings.StringDecoder

object ConfigKeys {
    /** The log of the embedded web ads. */
    @JvmStatic
    val keyAHandle: VLog.Scoped = VLog.scoped("keyAHandle")

    init {
        StringDecoder.decode(byteArrayOf(), 148)
        StringDecoder.decode(byteArrayOf(), 153)
        TextDecoder.decode(byteArrayOf(-40, -23), 168)
    }

    /** The keys themselves, for the callers that reach them through an instance. */
    @JvmStatic
    val instance: ConfigKeys
        get() = this

    /** The log of the flow pages and their fragment factories. */
    val keyBHandle: AppLogger.EventLogger = AppLogger.getLogger(StringDecoder.decode(byteArrayOf(), 153))

    @JvmName("keyBHandleLogger")
    fun getKeyBHandle(): AppLogger.EventLogger = keyBHandle

    /** The log of the news and lock-screen pages, which name it as they open. */
    val keyAHandleInstance = NamedLog()

    @JvmName("keyAHandleLogger")
    fun getKeyAHandleInstance(): NamedLog = keyAHandleInstance

    class NamedLog : app.log.Logger() {
        @Volatile
        private var name: String? = null

        fun setName(name: String) {
            this.name = name
        }

        override fun getTag(): String = name ?: super.getTag()
    }

    /** Where the lock screens' popups report their events. */
    fun reporter(): Reporter = Reporter

    object Reporter {
        fun report(name: String) = app.debug.cache.EventLogger.onEvent(name)
    }
}
