/*
 * Registers a filter for ad items with the page registry when the app is created, unless the
 * startup checks report a blocked state. The filter passes an item only when the app proxy reports
 * both initialized and started, and a config value is missing, empty, unparseable or zero. Each
 * decision is logged with the item name and the started flag. The other callbacks do nothing.
 */
package app.startup3

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import lib.strings.StringDecoder
import app.ad.core.model.TextBinder
import ad.load.impl.PageRegistry
import app.ad.slot.AdItem
import app.core.log.AppLogger
import lib.platform.base.util.app.startup.StartupChecks
import app.debug.cache.AppProxy
import lib.state.runtime.common.config.AppConfig
import app.support.text.codec.core.ResourceStringDecoder

/**
 * 应用启动回调
 */
class AppStartupCallback : IAppCallback {
    
    override fun onConfigure(application: Application) {
    }

    override fun isSeparateMode() = false
    override fun onLevelInit(application: Application, level: Int) {}
    override fun attachBaseContext(application: Application, context: Context) {}
    override fun onAfterCreate(application: Application) {}

    override fun onCreate(application: Application) {
        // Returning here means no filter is registered in the blocked state.
        if (StartupChecks.isBlocked(StartupChecks.getState())) {
            return
        }
        PageRegistry.Companion.getInstance().addFilter(FlagEvaluator)
    }

    override fun getPriority() = 10

    // 仅在已初始化且已启动、且配置值为空或0时返回true
    private object FlagEvaluator : TextBinder<AdItem, Boolean> {
        override fun apply(t: AdItem): Boolean {
            val item = t as AdItem

            // If either flag is false, the config is never read and the result is false.
            val isStarted = AppProxy.getInstance().getInitialized() && AppProxy.getInstance().getStarted()

            val ret = if (isStarted) {
                val config = AppConfig.getInstance().values
                // A null values map and a missing entry both become an empty string, which falls
                // through to 0 and so gives true.
                val configStr = config?.get(StringDecoder.EncodedStringLookup(byteArrayOf(), 155)) ?: ""

                // 字符串转整数，为空或解析失败时使用默认值0
                val configValue = configStr.takeIf { !it.isEmpty() }?.let {
                    try {
                        // Text such as "abc" also falls back to 0 and yields true; only a
                        // parseable nonzero value like "3" gives false.
                        it.toInt()
                    } catch (e: Exception) {
                        0
                    }
                } ?: 0

                // 配置值为0则为true，否则为false
                configValue == 0
            } else {
                false
            }

            // Runs on every call, including the not-started case.
            AppLogger.logDebug(
                ResourceStringDecoder.decode(byteArrayOf(), 29) + ret + StringDecoder.EncodedStringLookup(
                    byteArrayOf(),
                    249
                ) + item.name + StringDecoder.EncodedStringLookup(
                    byteArrayOf(),
                    251
                ) + AppProxy.getInstance().started
            )
            return ret
        }
    }
}
