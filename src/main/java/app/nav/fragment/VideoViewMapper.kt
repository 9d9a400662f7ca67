/*
 * An Rx mapper that treats its input as a ChapterConfig.Item. It asks KuaiShouVideo to build a
 * video view from the route request and the item's page id, type and title.
 */
package app.nav.fragment

import app.ad.model.ChapterConfig
import app.core.page.PageInfo
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.functions.Function

class VideoViewMapper<T : Any, R : Any>(
    private val params: RequestParams,
    private val video: KuaiShouVideo
) : Function<T, R> {
    override fun apply(t: T): R {
        // This cast sits outside the try, so a wrong input type escapes unwrapped.
        val item = t as ChapterConfig.Item
        try {
            return video.createVideoView(
                context = params.config,
                pageInfo = PageInfo(
                    item.pageId,
                    item.pageType,
                    item.pageTitle
                )
            ) as R
        } catch (e: Throwable) {
            // Any failure from view creation is rethrown with the original cause attached.
            throw RuntimeException(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 178), e)
        }
    }
}
