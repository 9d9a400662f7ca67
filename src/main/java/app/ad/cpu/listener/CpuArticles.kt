/*
 * Turns the SDK's callback-style load into a suspend call that resumes only while the coroutine is
 * still active, with the result's code (1 when there is no result), its message and its non-null
 * items.
 */
package app.ad.cpu.listener

import androidx.core.util.Consumer
import api.model.TaggedValue
import app.storage.AppContext
import app.ui.container.ConfigRegistry
import app.ui.transition.ShareItem
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Loads page [page] of Baidu's content feed (CPU) for [channel] through the SDK, under the app id of the
 * active news configuration, and answers the SDK's result (its items, or its error).
 */
suspend fun CpuAdSource.fetchArticlesSafe(channel: String?, page: Int): TaggedValue<List<ShareItem>> =
    suspendCancellableCoroutine { cont ->
        val listener = AdListener(Consumer { result ->
            if (cont.isActive) cont.resume(TaggedValue(result?.code ?: 1, result?.message, result?.data?.filterNotNull()))
        })
        // No active configuration gives an empty app id, not null.
        val appId = ConfigRegistry.instance.getActive()?.label.orEmpty()
        // A null or non-numeric channel loads channel 0: "1022" loads 1022, and "abc" loads 0.
        NativeCPUManager(AppContext.context, appId, listener).loadAd(page, channel?.toIntOrNull() ?: 0, true)
    }
