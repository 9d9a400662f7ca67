package app.storage.documents

import app.db.entity.ItemDetails
import api.model.FeedCard
import androidx.core.util.Consumer

/**
 * Interface for operations that process a selection of items and
 * deliver a [card][FeedCard] through a callback.
 */
interface Fetcher {
    /**
     * Processes the given item selection and hands the result
     * to the given callback.
     *
     * @param items the items to be processed
     * @param limit an optional value, -1 when not given
     * @param callback the result callback
     */
    fun fetch(
        items: Map<String, List<ItemDetails>>,
        limit: Int = -1,
        callback: Consumer<FeedCard>
    )
}
