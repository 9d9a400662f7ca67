/*
 * Each call builds a new RefreshGalleryAction on the handler and runs it at once.
 */
package app.gallery

/** The swipe page's pending refresh after a photo left for the recycle bin ([RemoveStatusHandler]'s success). */
class Callback(private val handler: RemoveStatusHandler) : () -> Unit {
    override fun invoke() = RefreshGalleryAction(handler).invoke()
}
