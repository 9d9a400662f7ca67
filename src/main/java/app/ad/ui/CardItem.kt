package app.ad.ui

class CardItem(title: String, @JvmField val content: FeedItem) : PageModel(title) {

    @JvmField
    val items = content.tags?.map { ImageItem(it) } ?: emptyList()

    override fun getLabel(): CharSequence {
        return this.content.cover
    }

    override fun getContent(): CharSequence {
        return this.content.formattedDate
    }

    override fun getTag(): String {
        return this.content.content ?: ""
    }

    override fun getSummary(): String {
        return this.content.avatar ?: ""
    }

    override fun getFooter(): CharSequence {
        return this.content.title
    }

    override fun getDescription(): String {
        return this.content.display ?: ""
    }

    override fun getBinders(): List<ViewBinder> {
        return items
    }

}
