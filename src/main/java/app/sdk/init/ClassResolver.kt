/*
 * Maps a list item to the delegate class that renders it, choosing by item type first and then by
 * tag count.
 */
package app.sdk.init

import app.ui.transition.ShareItem
import app.news.adapter.ContinuationResumeLambda as NewsDelegate
import app.news.adapter.NewsImageAdDelegate
import app.news.adapter.NewsItemDelegate
import app.news.adapter.AdStatusNotifier as NewsSmallImageDelegate
import app.news.adapter.NewsVideoItemDelegate
import kotlin.reflect.KClass

object ClassResolver : (Int, ShareItem) -> KClass<*> {
    override fun invoke(position: Int, shareItem: ShareItem): KClass<*> {
        val item = shareItem
        val type = item.type
        // Types 3 and 4 win whatever the tags are; any other type falls through to the tag-count
        // rule.
        return if (type == 3) NewsVideoItemDelegate::class
        else if (type == 4) NewsDelegate::class
        else {
            val tag = item.tags
            // Null tags count as zero. Three or more tags pick NewsImageAdDelegate, one or two
            // NewsSmallImageDelegate, and none NewsItemDelegate.
            val size = tag?.size ?: 0
            if (size >= 3) NewsImageAdDelegate::class
            else if (size > 0) NewsSmallImageDelegate::class
            else NewsItemDelegate::class
        }
    }
}
