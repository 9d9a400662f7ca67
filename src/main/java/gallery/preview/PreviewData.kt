/*
 * Plain data holders for the preview. PreviewData pairs the page list with the index of the page
 * to open, PreviewPhoto carries one item's fields, and PreviewUpdateEvent posts a PreviewData on
 * EventBus's default bus. The internal extensions let code read a PageEntity through
 * PreviewPhoto's field names.
 */
package gallery.preview

import app.db.entity2.PageEntity
import org.greenrobot.eventbus.EventBus

/** The preview's pages and the page shown, as [PreviewActivity.launchAsync] hands them on. */
class PreviewData(val list: List<PreviewItem>, val index: Int) {
    class PreviewItem(val photo: PreviewPhoto)
}

/** One previewed photo or video. */
class PreviewPhoto(
    val id: Long,
    val sourceId: String?,
    val cleanupType: String?,
    val path: String?,
    val fullPath: String?,
    val type: String?,
    val state: Int?,
    val orientation: Int?,
    val size: Long?,
    val md5: String?,
    val formatTime: String?,
    val createTime: Long?,
    val duration: Long?,
    val lastModified: Long?
)

/** Posted on the EventBus when the preview's pages are built. */
class PreviewUpdateEvent(val data: PreviewData) {
    /**
     * Posts on the default EventBus instance, which hands the event to every registered subscriber
     * for this event type.
     */
    fun postEvent() = EventBus.getDefault().post(this)
}

// The photo fields launchAsync reads: the recycle bin's entity keeps its id, file (title) and time;
// the others it does not store.
internal val PageEntity.id: Long get() = pageId
/**
 * Kotlin prefers a member of PageEntity over an extension with the same name, so these extensions
 * apply only where PageEntity has no such member. All of them are visible only inside this module.
 */
internal val PageEntity.fullPath: String? get() = title
internal val PageEntity.createTime: Long? get() = timestamp
internal val PageEntity.sourceId: String? get() = null
internal val PageEntity.cleanupType: String? get() = null
internal val PageEntity.type: String? get() = null
internal val PageEntity.state: Int? get() = null
internal val PageEntity.orientation: Int? get() = null
internal val PageEntity.size: Long? get() = null
internal val PageEntity.md5: String? get() = null
internal val PageEntity.formatTime: String? get() = null
internal val PageEntity.duration: Long? get() = null
internal val PageEntity.lastModified: Long? get() = null
