/*
 * Treats each emitted value as a nullable AppConfig and builds a LinkType from its msgConfig. If
 * either the config or msgConfig is null, a default LinkType is used instead. On the configured
 * path, ad settings are copied into the ConfigRegistry singleton and a mapped status is pushed
 * into AdStatusTracker. Either link then gets its host, scheme, query, path and fragment from
 * AppProxy. It is published through the registry's listeners as a TaggedValue with tag 0, and
 * ContainerFragment is asked to check readiness.
 */
package app.lifecycle.handler

import androidx.lifecycle.Observer
import app.config.model.AppConfig
import app.debug.cache.AppProxy
import app.ui.container.ConfigRegistry
import app.ui.container.ContainerFragment
import app.ui.transition.LinkType
import api.model.TaggedValue
import app.clean.process.Log2
import app.util.text.codec.bytes.ByteStringDecoder
import core.ad.status.AdStatusTracker
import strings.lookup.EncodedStringLookup

/**
 * 观察配置变化，构建 LinkType 并登记到 ConfigRegistry
 */
class ResultObserver<T>(@JvmField val sink: AppStarter) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast is unchecked, so a value of another type throws ClassCastException, while null
        // is accepted and leads to the fallback link.
        val config = value as AppConfig?
        val linkConfig = (if (config == null) {
            // Both null branches log and yield null, so the elvis after the block replaces them
            // with a LinkType whose second argument is an empty string.
            Log2.log(
                EncodedStringLookup.decode(byteArrayOf(), 113),
                ByteStringDecoder.decode(byteArrayOf(), 24)
            )
            null
        } else {
            val msgConfig = config.msgConfig
            if (msgConfig == null) {
                Log2.log(
                    EncodedStringLookup.decode(byteArrayOf(), 66),
                    ByteStringDecoder.decode(byteArrayOf(), 110)
                )
                null
            } else {
                LinkType(msgConfig.getSdkType(), msgConfig.getAppId()).also {
                    val registry = ConfigRegistry.getInstance()
                    registry.enabled = msgConfig.isUseNewsAd
                    registry.schemaVersion = msgConfig.newsFirstAd
                    registry.retryCount = msgConfig.newsAdInterval
                    // newsFont values 0, 1 and 2 pass through unchanged; any other value, for
                    // example 7 or -1, is treated as 1.
                    val adStatus = when (msgConfig.newsFont) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        else -> 1
                    }
                    val statusTracker = AdStatusTracker.getInstance()
                    val statusValue = statusTracker.valueFor(adStatus)
                    statusTracker.current.update(statusValue)
                }
            }
        }) ?: LinkType(ByteStringDecoder.decode(byteArrayOf(), 47), "")

        Log2.log(
            ByteStringDecoder.decode(byteArrayOf(), 239),
            ByteStringDecoder.decode(byteArrayOf(), 234) + linkConfig.label + " " + linkConfig.getKind()
        )
        // These assignments run for both the configured and the fallback link, so AppProxy
        // supplies these five fields in every case.
        with(linkConfig) {
            host = AppProxy.instance.getAppKey()
            scheme = AppProxy.instance.getVersionName()
            query = AppProxy.instance.getChannel()
            path = AppProxy.instance.getConfigValue()
            fragment = AppProxy.instance.getAppId()
        }
        // On the configured path the registry fields are written before this publish, so listeners
        // reacting to the TaggedValue see the updated enabled, schemaVersion and retryCount.
        ConfigRegistry.getInstance().listeners.setValue(
            TaggedValue(
                0,
                EncodedStringLookup.decode(byteArrayOf(), 120),
                linkConfig
            )
        )
        // Readiness is checked only after the link has been published.
        ContainerFragment.getInstance().checkReady(ReadyListener)
    }
}
