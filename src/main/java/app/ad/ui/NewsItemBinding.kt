package app.ad.ui

/** What the news item bases ([BaseCardView], [BaseNewsItem]) implement; they call none of its members. */
interface NewsItemBinding
