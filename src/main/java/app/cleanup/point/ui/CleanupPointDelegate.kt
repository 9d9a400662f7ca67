/*
 * Shows TypeTag items in a RecyclerView as rows with an icon, title, description and a button. The
 * delegate inflates each row, and its view holder reports button clicks to the item click listener
 * with the row's position and item. Binding picks the images and texts by comparing the item's
 * typeName with decoded keys.
 */
package app.cleanup.point.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseBindingAdapter
import app.permission.request.setDebouncedClickAction
import app.parcel.model.TypeTag
import app.main.feature.cleanup.R
import app.main.feature.cleanup.databinding.CleanupPointBinding
import app.text.ByteCipher
import shield.strings.StringShield

class CleanupPointDelegate : BaseBindingAdapter<TypeTag>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches row views itself.
        val itemView = inflater.inflate(R.layout.cleanup_item_point, parent, false)
        return CleanupPointViewHolder(itemView)
    }

    /**
     * Inner, so the click handler can reach the delegate's itemClickListener and adapter.
     */
    inner class CleanupPointViewHolder(itemView: View) : BindingViewHolder(itemView) {

        init {
            (binding as CleanupPointBinding).button.setDebouncedClickAction { view ->
                itemClickListener?.let {
                    // Read at click time, so after items move the listener gets the row's current
                    // position and the item at that index.
                    val currentPosition = layoutPosition
                    val item = adapter.getItems()[currentPosition] as TypeTag
                    it.onItemClick(view, currentPosition, item)
                }
            }
        }

        override fun bindData(data: Any) {
            data as TypeTag
            // Item type keys and their texts are stored encoded
            when (data.typeName) {
                ByteCipher.decode(byteArrayOf(), 139) -> {
                    (mBinding as CleanupPointBinding).icon.setImageResource(R.drawable.cleanup_icon_point_clean_alert)
                    (mBinding as CleanupPointBinding).title.setText(StringShield.decode(byteArrayOf(), 38))
                    (mBinding as CleanupPointBinding).description.setText(ByteCipher.decode(byteArrayOf(), 73))
                }
                StringShield.decode(byteArrayOf(), 114) -> {
                    (mBinding as CleanupPointBinding).icon.setImageResource(R.drawable.cleanup_icon_point_auto_clean)
                    (mBinding as CleanupPointBinding).title.setText(ByteCipher.decode(byteArrayOf(), 126))
                    (mBinding as CleanupPointBinding).description.setText(StringShield.decode(byteArrayOf(), 183))
                }
                ByteCipher.decode(byteArrayOf(), 185) -> {
                    (mBinding as CleanupPointBinding).icon.setImageResource(R.drawable.cleanup_icon_point_win)
                    (mBinding as CleanupPointBinding).title.setText(ByteCipher.decode(byteArrayOf(), 195))
                    (mBinding as CleanupPointBinding).description.setText(ByteCipher.decode(byteArrayOf(), 39))
                }
                StringShield.decode(byteArrayOf(), 164) -> {
                    (mBinding as CleanupPointBinding).icon.setImageResource(R.drawable.cleanup_icon_point_win)
                    (mBinding as CleanupPointBinding).title.setText(StringShield.decode(byteArrayOf(), 225))
                    (mBinding as CleanupPointBinding).description.setText(StringShield.decode(byteArrayOf(), 55))
                }
                ByteCipher.decode(byteArrayOf(), 57) -> {
                    (mBinding as CleanupPointBinding).icon.setImageResource(R.drawable.cleanup_icon_point_notify)
                    (mBinding as CleanupPointBinding).title.setText(ByteCipher.decode(byteArrayOf(), 224))
                    (mBinding as CleanupPointBinding).description.setText(StringShield.decode(byteArrayOf(), 72))
                }
            }
        }
    }
}
