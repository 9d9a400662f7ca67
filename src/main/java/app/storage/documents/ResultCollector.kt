/*
 * Collects each UriRecord passed to accept into the caller's results list, in arrival order and
 * without removing duplicates.
 */
package app.storage.documents

import android.content.Context
import androidx.core.util.Consumer
import app.db.entity.ItemDetails
import app.settings.permission.UriRecord

internal class ResultCollector(
    loader: DocumentTreeLoader,
    context: Context, private val groups: Map<String, List<ItemDetails>>,
    private val results: MutableList<UriRecord>) : Consumer<UriRecord> {
    override fun accept(s: UriRecord) {
        results.add(s)
    }
}
