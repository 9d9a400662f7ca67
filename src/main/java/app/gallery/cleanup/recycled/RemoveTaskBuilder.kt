package app.gallery.cleanup.recycled

import android.content.Context
import app.media.model.MediaTrack
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

// What a recycle task is made from: the item, the context and the status callback.
class RemoveTaskBuilder(val track: MediaTrack, val context: Context, val onStatus: (RemoveStatus) -> Unit)
