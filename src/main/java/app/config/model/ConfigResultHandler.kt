/*
 * Sorts a possibly null AppConfig: a valid one starts ConfigLoadedLambda on GlobalScope and is
 * applied, while null or invalid ones record the failure time.
 */
package app.config.model

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 配置结果处理回调：
 * 配置有效时启动后续处理并应用配置，否则记录失败时间并启动失败后的处理
 */
class ConfigResultHandler(val paramsRef: Ref.ObjectRef<Any?>) : (AppConfig?) -> Unit {
    override fun invoke(config: AppConfig?) {
        if (config != null && config.isValid) {
            GlobalScope.launch(block = ConfigLoadedLambda())
            OnlineConfig.applyConfig(config)
        } else {
            OnlineConfig.fetchState.lastFailureTime = System.currentTimeMillis()
            // The failure time is set before this launch, and the handler itself, with its
            // paramsRef, is handed to the retry coroutine.
            GlobalScope.launch(block = ConfigRetryLambda(this))
        }
    }
}
