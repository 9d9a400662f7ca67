/*
 * Holds one lazily created SdkEntry that starts KineticManager and reacts to configuration results
 * by launching load tasks. init starts KineticManager only on its first call. ConfigCallback is an
 * inner class, so it needs an SdkEntry instance. On each result it logs the type and code, then
 * branches on the ordinal of cfgType. Ordinal 1 launches AdLoadTask and ordinal 0 launches
 * ConfigLoadTask, each on the IO dispatcher.
 */
package app.sdk.entry

import android.app.Application
import app.support.text.codec.cipher.TextCipher
import app.kinetic.api.core.bridge.KineticManager
import app.kinetic.api.core.bridge.listener.ConfigListener
import app.sdk.core.kit.log.info
import app.sdk.core.kit.state.Analytics
import ad.load.impl.DefaultLabel
import app.net.http.ScopeLaunchJob
import app.storage.SettingsKey
import app.config.helper.AdLoadTask
import app.sdk.task.remote.load.ConfigLoadTask
import codec.text.StringCodec
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SdkEntry private constructor() {
    private val initialized = AtomicBoolean(false)

    fun init(application: Application) {
        // compareAndSet moves the flag from false to true only once, so repeated or concurrent
        // calls skip initialization, and the flag is never reset.
        if (initialized.compareAndSet(false, true)) {
            KineticManager.initialize(application)
        }
    }

    /**
     * 配置结果回调：配置成功或尚无缓存结果时，启动对应的加载任务。
     */
    inner class ConfigCallback : ConfigListener {
        /**
         * A null cfgType gives a null ordinal, which falls to the else branch and launches
         * nothing.
         */
        override fun onConfigResult(cfgType: CFGTYPE?, cfgCode: CFGCODE?) {
            SettingsKey.info(
                StringCodec.decode(byteArrayOf(), 65),
                TextCipher.decode(byteArrayOf(), 126) + cfgType + TextCipher.decode(byteArrayOf(), 198) + cfgCode
            )
            // 按 CFGTYPE 的序号分派
            when (cfgType?.ordinal) {
                // A failed result still launches when extraResult has no latest value. For
                // example, a first failure with nothing held launches the task, while a failure
                // after an earlier result does nothing.
                1 -> {
                    val success = cfgCode == CFGCODE.SUCCESS
                    DefaultLabel.instance.info(
                        TextCipher.decode(byteArrayOf(), 208),
                        TextCipher.decode(byteArrayOf(), 245) + success
                    )
                    if (success || Analytics.ResultChannelHolder.getInstance().extraResult.latest() == null) {
                        // The job is launched in GlobalScope and not kept, so it cannot be
                        // cancelled from here.
                        GlobalScope.launch(Dispatchers.IO, block = ScopeLaunchJob(AdLoadTask(null), null))
                    }
                }

                0 -> {
                    val success = cfgCode == CFGCODE.SUCCESS
                    DefaultLabel.instance.info(
                        StringCodec.decode(byteArrayOf(), 41),
                        TextCipher.decode(byteArrayOf(), 251) + success
                    )
                    if (success || Analytics.ResultChannelHolder.getInstance().mainResult.latest() == null) {
                        GlobalScope.launch(Dispatchers.IO, block = ScopeLaunchJob(ConfigLoadTask(null), null))
                    }
                }

                else -> Unit
            }
        }
    }

    companion object {
        /**
         * By default, lazy initialization is synchronized, so concurrent first accesses share one
         * instance.
         */
        val instance: SdkEntry by lazy { SdkEntry() }

        init {
            // 类加载时解码一次，结果未使用
            TextCipher.decode(byteArrayOf(), 250)
        }
    }
}
