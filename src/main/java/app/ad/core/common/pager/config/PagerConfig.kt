package app.ad.core.common.pager.config

/** How the tabbed news page's pager shows its tab pages. */
open class PagerConfig
