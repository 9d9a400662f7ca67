/*
 * Loads hotwords from a local cache or a network service and opens a search result screen with an
 * event report. fetchHotwords reads the cache on the IO dispatcher and decides whether the entry
 * is stale. When it is, it requests a fresh list and writes that list back in the background
 * before mapping entities to HotwordItem. Lists posted to hotwordsSource reach observers of
 * hotwordsLiveData only as one derived item, produced by HotwordsMapper.
 */
package app.search.keys.ui

import android.os.Bundle

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.result.Resource
import app.result.ResourceLiveData
import app.core.lib.common.arch.page.PageNavigator
import app.ui.base.BaseViewModel
import app.core.lib.common.data.cache.CacheStore
import app.core.lib.common.data.cache.dispatch.appDispatchers
import app.log.Logger
import app.module.content.words.ui.search.data.HotwordEntity
import app.module.content.words.ui.search.data.HotwordService
import app.support.report.event.EventReporter
import app.support.invoke.runtime.EncodedCalls
import app.util.text.codec.TextCodec

import com.vellafen.module.quavilor.ui.search.SearchResultFragment

import host.screen.nav.FragmentHost

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.request.core.ResultMode
import net.request.core.awaitResult

import support.lifecycle.EventLiveData
import codec.text.StringCodec

import json.parse.util.JsonUtils

class SearchViewModel : BaseViewModel() {
    val hotwordsSource = ResourceLiveData<List<HotwordItem>>()
    /**
     * Each value posted to hotwordsSource is reduced to a single item, so observers never see the
     * rest of the list.
     */
    val hotwordsLiveData: LiveData<Resource<HotwordItem>> =
        hotwordsSource.map(HotwordsMapper()::apply)

    val searchInput = EventLiveData<CharSequence>()

    // Cached hotwords are used directly while younger than an hour; otherwise a fresh list is requested.
    suspend fun fetchHotwords(): List<HotwordItem> {
        val cacheKey = StringCodec.decode(byteArrayOf(), 105)
        val cacheValue = withContext(appDispatchers().io) {
            CacheStore.get(cacheKey)
        }
        val cached: Pair<List<HotwordEntity>?, Boolean> = if (cacheValue != null) {
            // abs makes an updateTime in the future count as stale too, once it is more than an
            // hour away. Example: an entry written 90 minutes ago gives 5,400,000 ms, which is
            // more than 3,600,000, so it is expired.
            val isExpired = abs(System.currentTimeMillis() - cacheValue.updateTime) > TimeUnit.HOURS.toMillis(1L)
            Pair(JsonUtils.parseList(cacheValue.json, HotwordEntity::class.java), isExpired)
        } else {
            // With no cache entry the list is null and marked expired, so a network request is
            // always made.
            Pair(null, true)
        }
        var list = cached.first
        if (cached.second) {
            // On failure or an empty answer the cached list stays in use.
            run fetch@{
                val freshList = try {
                    val api = HotwordService.api
                    api.getHotwords().awaitResult(ResultMode.FIRST).data?.list
                } catch (e: Exception) {
                    logger().error(e, StringCodec.decode(byteArrayOf(), 39))
                    return@fetch
                }
                if (freshList.isNullOrEmpty()) {
                    logger().info(StringCodec.decode(byteArrayOf(), 4))
                    return@fetch
                }
                // The cache write is launched in viewModelScope, so fetchHotwords returns without
                // waiting for it. Clearing the ViewModel first may cancel the write.
                viewModelScope.launch {
                    val dispatchers = appDispatchers()
                    val json = JsonUtils.gson().toJson(freshList)
                    withContext(dispatchers.io) {
                        CacheStore.put(cacheKey, json)
                    }
                }
                list = freshList
            }
        }
        return mapHotwords(list)
    }

    /**
     * A null list gives an empty result. Otherwise each entity's word becomes one HotwordItem, in
     * the same order.
     */
    private fun mapHotwords(list: List<HotwordEntity>?): List<HotwordItem> {
        return if (list == null) {
            emptyList()
        } else {
            list.map { HotwordItem(it.word) }
        }
    }

    fun openSearchResult(query: String, navigator: PageNavigator) {
        // The query is sent before the navigator check, so observers receive it even when no
        // fragment is shown.
        searchInput.send(query)
        (navigator as? FragmentHost)?.let { hosterNav ->
            val finalQuery = query.ifEmpty { TextCodec.decode(byteArrayOf(), 207) }
            val params = EncodedCalls.newParams(byteArrayOf(), 11, finalQuery)
            params.put(StringCodec.decode(byteArrayOf(), 222), finalQuery)
            EncodedCalls.trackEvent(byteArrayOf(), 246, EventReporter, params)
            val bundle = Bundle().apply {
                putString(StringCodec.decode(byteArrayOf(), 237), query)
            }
            val fragment = SearchResultFragment().apply {
                arguments = bundle
            }
            hosterNav.showFragment(fragment)
        }
    }

    fun logger() = Logger.tag(TextCodec.decode(byteArrayOf(), 1))

    /**
     * A null input gives Error with an empty message and a blank HotwordItem. Loading also carries
     * a blank item, so every result holds a non-null item.
     */
    private class HotwordsMapper : Function<Resource<List<HotwordItem>>, Resource<HotwordItem>> {
        override fun apply(input: Resource<List<HotwordItem>>?): Resource<HotwordItem> {
            if (input == null) {
                return Resource.Error<HotwordItem>("", HotwordItem())
            }

            if (input.isSuccess()) {
                val list = input.data
                if (!list.isNullOrEmpty()) {
                    return Resource.Success<HotwordItem>(list.first())
                }
            }

            // A successful but empty list reaches these checks as well.
            return if (input.isLoading()) {
                Resource.Loading<HotwordItem>(HotwordItem())
            } else {
                Resource.Error<HotwordItem>("", HotwordItem())
            }
        }
    }

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 40)
        }
    }
}
