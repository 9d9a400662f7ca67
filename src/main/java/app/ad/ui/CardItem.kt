/*
 * Adapts one FeedItem to the PageModel properties a page reads, passing the title to PageModel and
 * exposing image binders built from the item's tags.
 */
package app.ad.ui

class CardItem(title: String, @JvmField val feedItem: FeedItem) : PageModel(title) {

    @JvmField
    val items = feedItem.tags?.map { ImageItem(it) } ?: emptyList()

    override val label: CharSequence get() {
        return this.feedItem.cover
    }

    override val content: CharSequence get() {
        return this.feedItem.formattedDate
    }

    override val tag: String get() {
        // Nullable fields fall back to an empty string.
        return this.feedItem.content ?: ""
    }

    override val summary: String get() {
        return this.feedItem.avatar ?: ""
    }

    override val footer: CharSequence get() {
        return this.feedItem.title
    }

    override val description: String get() {
        return this.feedItem.display ?: ""
    }

    override val binders: List<ViewBinder> get() {
        return items
    }

}
