/*
 * Holds a media track, a context and an optional callback that takes a remove status.
 */
package app.gallery.cleanup.recycled

import android.content.Context
import app.media.model.MediaTrack
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

class RemoveTask2(repository: MediaTrack, var context: Context, var callback : ((RemoveStatus) -> Unit)?) {
    /**
     * Typed as Any, so readers must cast it back.
     */
    var repository: Any = repository
}
