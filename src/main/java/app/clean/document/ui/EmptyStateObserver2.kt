/*
 * Reacts to each feed-card change by reloading the fragment's document list from the filter
 * model's selected option, switching between the empty and non-empty views, and then reapplying
 * the sort mode. When the list is null or empty, it first logs a click event keyed by the model's
 * position, then shows the icon and hides the button and title. Otherwise it reverses those three
 * visibilities.
 */
package app.clean.document.ui

import android.view.View
import api.model.FeedCard
import app.viewmodel.FilterViewModel
import app.download.tracking.EventTracker
import app.support.text.codec.cipher.TextCipher
import androidx.lifecycle.Observer
import lib.strings.StringDecoder

class EmptyStateObserver2<T>(val holder: DocumentSortFragment) : Observer<FeedCard?> {
    override fun onChanged(o: FeedCard?) {
        // mModel must be a FilterViewModel or this cast throws. A null selected option gives a
        // null list, which the check below treats as empty.
        holder.documents = (holder.mModel as FilterViewModel).selectedOption?.cardItems
        if (holder.documents.isNullOrEmpty()) {
            val position = (holder.mModel as FilterViewModel).position
            val str = StringDecoder.decode(byteArrayOf(), 183)
            val str2 = when (position) {
                2 -> StringDecoder.decode(byteArrayOf(), 1)
                4 -> StringDecoder.decode(byteArrayOf(), 53)
                else -> TextCipher.decode(byteArrayOf(), 155)
            }
            EventTracker.instance.logClick(str, str2)
            DocumentSortFragment.bindingOf(holder).iconView.visibility = View.VISIBLE
            DocumentSortFragment.bindingOf(holder).buttonView.visibility = View.GONE
            DocumentSortFragment.bindingOf(holder).titleView.visibility = View.GONE
        } else {
            DocumentSortFragment.bindingOf(holder).iconView.visibility = View.GONE
            DocumentSortFragment.bindingOf(holder).buttonView.visibility = View.VISIBLE
            DocumentSortFragment.bindingOf(holder).titleView.visibility = View.VISIBLE
        }
        // Re-apply the sort mode of the first selected entry
        DocumentSortFragment.applySortMode(holder, holder.selectedIds[0])
    }

}
