/*
 * Handles each AppConfig it receives as an RxJava consumer: in debug builds it logs the config's
 * content, then stores the whole config under a decoded key and passes ConfigSavedCallback as the
 * completion handler.
 */
package app.config.model

import app.launcher.base.DebugSettings as BuildEnv
import com.data.store.core.rx.api.kv.KeyValueStores
import lib.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * 收到配置后：调试环境下打印内容，并把配置写入本地存储
 */
object ConfigLogConsumer : Consumer<AppConfig> {
    override fun accept(config: AppConfig) {
        if (BuildEnv.isDebug()) {
            OnlineConfig.logger.log(config.content.toString())
        }

        val store = KeyValueStores.get()
        val key = StringDecoder.decode(byteArrayOf(), 194)
        store.putObject(key, config).subscribeBy(onComplete = ConfigSavedCallback)
    }
}
