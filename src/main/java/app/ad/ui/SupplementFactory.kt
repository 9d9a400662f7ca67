package app.ad.ui

/** Makes the items that a news page inserts into its list. */
open class SupplementFactory
