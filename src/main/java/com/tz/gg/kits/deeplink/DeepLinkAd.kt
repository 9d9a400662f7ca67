/*
 * Each constant carries the path segment that a link is matched against, such as "video" for
 * VIDEO.
 */
package com.tz.gg.kits.deeplink

/**
 * The ad positions that a deep link may address directly: a link path
 * "/<position>/<value>" opens the ad page for the [position] it names.
 */
enum class DeepLinkAd(val position: String) {
    SPLASH("splash"),
    INTERSTITIAL("interstitial"),
    VIDEO("video"),
}
