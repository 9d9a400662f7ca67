/*
 * Keeps an AppConfig that is assigned later, plus a lazily built AppInfoProvider, and the
 * companion offers one shared lazy instance.
 */
package app.launch.provider

import app.main.core.api.AppConfig
import app.launch.provider.noop.AppInfoProvider
import app.support.text.codec.core.ResourceStringDecoder

internal class ProviderHolder {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var settings: AppConfig

    val lazyHolder = lazy { AppInfoProvider() }

    companion object {
        val defaultProvider: Lazy<ProviderHolder> = lazy { ProviderHolder() }

        init {
            ResourceStringDecoder.decode(byteArrayOf(), 224)
        }
    }
}
