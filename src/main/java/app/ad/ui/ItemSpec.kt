/*
 * Immutable holder that pairs a key and a description with an EntryData value.
 */
package app.ad.ui

import app.base.ui.kit.common.fragment.ActivityProvider as EntryData

class ItemSpec(
    val key: String,
    val value: EntryData,
    val description: String
)
