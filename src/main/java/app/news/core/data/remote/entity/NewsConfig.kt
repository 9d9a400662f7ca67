package app.news.core.data.remote.entity

/** The news tab's config from the server: its [kind] picks the page the news container shows. */
class NewsConfig(val kind: Int)
