package app.clean.document.ui

import android.view.View
import api.model.FeedCard
import app.download.tracking.EventTracker
import app.support.text.codec.cipher.TextCipher
import androidx.lifecycle.Observer as LiveDataObserver
import lib.strings.StringDecoder

class EmptyStateObserver2<T>(val holder: DocumentSortFragment) : LiveDataObserver<FeedCard?> {
    override fun onChanged(o: FeedCard?) {
        holder.documents = holder.mModel.selectedOption?.cardItems
        if (holder.documents.isNullOrEmpty()) {
            val position = holder.mModel.position
            val str = StringDecoder.decode(byteArrayOf(), 183)
            val str2 = when (position) {
                2 -> StringDecoder.decode(byteArrayOf(), 1)
                4 -> StringDecoder.decode(byteArrayOf(), 53)
                else -> TextCipher.decode(byteArrayOf(), 155)
            }
            EventTracker.instance.logClick(str, str2)
            holder.mBinding.iconView.visibility = View.VISIBLE
            holder.mBinding.buttonView.visibility = View.GONE
            holder.mBinding.titleView.visibility = View.GONE
        } else {
            holder.mBinding.iconView.visibility = View.GONE
            holder.mBinding.buttonView.visibility = View.VISIBLE
            holder.mBinding.titleView.visibility = View.VISIBLE
        }
        // Re-apply the sort mode of the first selected entry
        holder.applySortMode(holder.selectedIds[0])
    }

}
