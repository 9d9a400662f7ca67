/*
 * Runs its setup once per process: the first init call wins the compare-and-set, and later calls
 * return at once. It installs a provider that returns the application only when SdkConfig has none
 * yet. isInitialized reports whether init has been called.
 */
package core.vendor.sdk.setup.startup

import android.app.Application
import android.content.Context
import app.base.common.config.SdkConfig
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

/** Sets up, once, what the third-party SDK parts need at the start: the context they work with. */
object SdkInitializer {
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun init(application: Application, context: Context) {
        if (!initialized.compareAndSet(false, true)) return
        if (SdkConfig.contextProvider == null) SdkConfig.contextProvider = Callable<Context> { application }
    }

    @JvmStatic
    fun isInitialized(): Boolean = initialized.get()
}
