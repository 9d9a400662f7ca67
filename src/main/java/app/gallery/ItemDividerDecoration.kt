package app.gallery

/** The gap, in pixels, that a [SpacingItemDecoration] leaves around each item. */
class ItemDividerDecoration(val spacing: Int)
