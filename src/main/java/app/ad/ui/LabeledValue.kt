/*
 * Immutable pair of a display label and an EntryData payload.
 */
package app.ad.ui

import app.base.ui.kit.common.fragment.ActivityProvider as EntryData

class LabeledValue(
    val label: String,
    val payload: EntryData
)
