package app.nav.fragment

import app.ad.model.ChapterConfig
import app.core.page.PageInfo
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import oooo0ooO.o0oooo.o0oooo.o0OO0ooO.oo00Oo0

class VideoViewMapper<T, R>(
    private val params: RequestParams,
    private val video: KuaiShouVideo
) : oo00Oo0<T, R> {
    override fun apply(t: T): R {
        val item = t as ChapterConfig.Item
        try {
            return video.createVideoView(
                config = params.config,
                pageInfo = PageInfo(
                    item.pageId,
                    item.pageType,
                    item.pageTitle
                )
            ) as R
        } catch (e: Throwable) {
            throw RuntimeException(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 178), e)
        }
    }
}
