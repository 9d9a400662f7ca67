/*
 * Wraps an AdConfig and exposes its app id, turning null into an empty string.
 */
package app.ad.model

class BooleanResumeConsumer(@JvmField val adConfig: AdConfig) {
    fun appId() = adConfig.getAppId() ?: ""
}
