/*
 * Holds the shared startup state for the DPSdk content SDK and starts it. init refuses to run once
 * the attempt counter reaches three and logs the count instead. Otherwise it builds a debug config
 * that skips the SDK's own app log, registers the adsByPlacement listener and hands both to
 * DPSdk.init.
 */
package app.sdk.init

import android.content.Context
import app.log.Logger
import app.ui.container.DefaultTitleProvider
import app.security.builders.codec.BuilderStringDecoder
import app.support.text.codec.core.ResourceStringDecoder
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger

object AdStatusNotifier {

    /**
     * LiveData for observers waiting on SDK readiness; it starts with no value.
     */
    @JvmField
    val initialized = MutableLiveData<Boolean>()

    /**
     * Shared attempt count that init reads; at 3 or more init only logs.
     */
    @JvmField
    val initAttempts = AtomicInteger(0)

    init {
        ResourceStringDecoder.decode(byteArrayOf(), 238)
    }

    @JvmStatic
    fun init(context: Context) {
        // 限制最多尝试3次
        if (initAttempts.get() >= 3) {
            Logger.error(
                DefaultTitleProvider,
                ResourceStringDecoder.decode(byteArrayOf(), 215),
                BuilderStringDecoder.decodeAppend(
                    byteArrayOf(),
                    209,
                    StringBuilder()
                        .append(ResourceStringDecoder.decode(byteArrayOf(), 211))
                        .append(initAttempts.get())
                )
            )
            return
        }

        // Startup results arrive through the listener, not as a return value of DPSdk.init.
        val config = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener(ContinuationResumeLambda.adsByPlacement)
            .build()
        DPSdk.init(context, ResourceStringDecoder.decode(byteArrayOf(), 88), config)
    }
}
