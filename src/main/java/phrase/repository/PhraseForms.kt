/*
 * Top-level factories named like the app.timing models, each forwarding its arguments to that
 * model's constructor. correctTag becomes active and text becomes label, while ScheduleEntry
 * passes its seven values on in the same order.
 */
package phrase.repository

import app.scratch.model.CacheEntry
import app.timing.model.NamedOption
import app.timing.model.ScheduleEntry
import app.timing.model.TaggedEntry

/** The named forms that [EnvelopeVisibilityObserver] builds a question in: the grid cell to fill is the active one. */
fun TaggedEntry(name: String?, correctTag: Boolean) = TaggedEntry(name, active = correctTag)

fun NamedOption(text: String) = NamedOption(label = text)

fun ScheduleEntry(
    anchorRowIndex: Int,
    anchorColIndex: Int,
    primaryState: CacheEntry,
    secondaryState: CacheEntry,
    envelopeTabTitle: String,
    tabItems: List<TaggedEntry>,
    optionItems: List<NamedOption>
) = ScheduleEntry(anchorRowIndex, anchorColIndex, primaryState, secondaryState, envelopeTabTitle, tabItems, optionItems)
