/*
 * Gives the UsageLimiter its limit and raw key from the current remote config, falling back to
 * defaults when the config or its extra section is absent.
 */
package app.ads.startup

import sdk.client.core.base.config.ConfigStore
import ads.presentation.fragment.UsageLimiter.SettingsBase as QuotaSettings

class ThrottleSettings : QuotaSettings() {

    override fun getMaxCount(): Int {
        val value = ConfigStore
            .readyState
            .configValue
            ?.extraConfig
        // Without a configured limit, the maximum count is 50.
        return value?.cacheSizeLimit ?: 50
    }

    override fun getRawKey(): String {
        val value = ConfigStore
            .readyState
            .configValue
            ?.extraConfig
        return value?.trackingId ?: ""
    }

}
