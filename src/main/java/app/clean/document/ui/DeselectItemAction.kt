/*
 * A singleton function object; each call toggles the item in the shared store, so a second tap
 * undoes the first.
 */
package app.clean.document.ui

import api.model.FeedEntry
import app.hotspot.selection.SelectionStore

/** A tap on a media item: selects it, or takes it out of the selection. */
object DeselectItemAction : (FeedEntry) -> Unit {
    override fun invoke(item: FeedEntry) {
        SelectionStore.instance.toggleItem(item)
    }
}
