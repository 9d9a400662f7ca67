package app.quavilor.ui.base.item

/** Base of the quavilor module's list items and settings. */
open class BaseItem
