/*
 * load returns a Flowable that, on subscription, builds an AdConfig from the item's SDK fields. It
 * then asks the shared fragment source for the page, keyed by the item's hash, and the prefetch
 * and keepAlive flags travel in the same entry.
 */
package com.media.lib.tab.loader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ad.model.AdConfig
import app.ad.model.ChapterConfig
import app.nav.fragment.FragmentCacheHolder
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Flowable

/**
 * Loads the page of a config-driven content tab: the content module's fragment source
 * ([FragmentCacheHolder.cache], set from outside) makes it for the tab's SDK settings, keyed by the tab.
 */
class TabFragmentLoader(
    private val item: ChapterConfig.Item,
    private val activity: FragmentActivity,
    private val prefetch: Boolean,
    private val keepAlive: Boolean
) {
    /**
     * fromCallable runs nothing until subscription and delivers a thrown exception as an onError.
     */
    fun load(): Flowable<Fragment> = Flowable.fromCallable {
        // A missing source becomes an error for this subscriber, not a crash at call time.
        val source = FragmentCacheHolder.cache
            ?: throw IllegalStateException("no content fragment source for " + item.type)
        // The key is item.hashCode(), so items with the same hash get the same key.
        source.apply(item.hashCode(), FragmentCacheHolder.CacheEntry(adConfig(), prefetch, keepAlive))
    }

    // The tab's SDK settings under the ad config's own keys
    private fun adConfig(): AdConfig {
        val json = JsonObject()
        json.addProperty("sdkType", item.sdkType)
        json.addProperty("appid", item.sdkAppid)
        json.addProperty("code", item.sdkCode)
        // Goes through JSON so that Gson fills the AdConfig fields named by those keys; a field
        // whose name doesn't match a key stays at its default.
        return Gson().fromJson(json, AdConfig::class.java)
    }
}
