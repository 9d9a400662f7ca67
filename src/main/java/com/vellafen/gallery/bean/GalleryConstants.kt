package com.vellafen.gallery.bean

/**
 * Holds the gallery's shared constants; so far it has one enum, the remove outcomes.
 */
object GalleryConstants {
    // Outcome of moving a photo or video to the recycle bin
    enum class RemoveStatus {
        REMOVED, REJECT_BY_PERMISSION, SUCCESS, NEED_GRANT, FAILURE
    }
}
