package app.launch.provider

import app.main.core.api.AppConfig
import app.launch.provider.noop.AppInfoProvider
import app.text.encoded.codec.res.table.ResourceStringDecoder

internal class ProviderHolder {
    lateinit var settings: AppConfig

    val lazyHolder = lazy { AppInfoProvider() }

    companion object {
        val defaultProvider: Lazy<ProviderHolder> = lazy { ProviderHolder() }

        init {
            ResourceStringDecoder.decode(byteArrayOf(), 224)
        }
    }
}
