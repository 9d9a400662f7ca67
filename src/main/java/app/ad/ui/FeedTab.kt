package app.ad.ui

/** One tab of the tabbed news page: a channel's name and code. */
class FeedTab(val name: String, val code: String)
