/*
 * Drains the shared iterator on the main dispatcher. For each entry whose detail artist matches
 * the selected track's artist, it subtracts the entry's endMillis from the model card's
 * cardTimestamp, removes the entry from cardItems, saves the card, drops the entry from
 * SelectionStore and posts SortOption(2, card). Loading is hidden once the iterator is exhausted.
 */
package app.clean.document.ui

import api.model.FeedEntry
import app.hotspot.selection.SelectionStore
import app.model.sort.SortOption
import app.media.model.MediaTrack
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class RemoveMediaCoroutine(
    private val `this$0`: RemoveMediaAction.Step,
    private val `$duplicatesIterator`: Ref.ObjectRef<Iterator<FeedEntry>>,
    private val `$selectedArtist`: MediaTrack?
) : suspend () -> Unit {

    override suspend fun invoke() {
        withContext(Dispatchers.Main) {
            while (`$duplicatesIterator`.element.hasNext()) {
                val item = `$duplicatesIterator`.element.next()
                // With no selected track nothing is removed, but the loop still consumes the whole
                // iterator.
                if (`$selectedArtist` != null) {
                    // An entry with a null detail throws here, before loading is hidden.
                    if (item.detail!!.artist == `$selectedArtist`.artist) {
                        val group = ModelAccess.modelOf(`this$0`.`this$0`.fragment).card
                        if (group != null) {
                            group.cardTimestamp -= item.endMillis
                        }
                        (group?.cardItems as MutableList<FeedEntry>).remove(item)
                        ModelAccess.modelOf(`this$0`.`this$0`.fragment).store.save(group)
                        SelectionStore.instance.removeItem(item)
                        EventBus.getDefault().post(SortOption(2, ModelAccess.modelOf(`this$0`.`this$0`.fragment).card!!))
                    }
                }
            }
            `this$0`.`this$0`.fragment.hideLoading()
        }
    }
}
