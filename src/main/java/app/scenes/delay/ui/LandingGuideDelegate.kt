/*
 * Builds and binds list rows for BaseSceneLanding items: each row shows the item's icon and its
 * sceneInfo title, description and button text, and taps on the row or its action button go to the
 * adapter's item click listener.
 */
package app.scenes.delay.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.junk.R
import app.junk.databinding.LandingGuideBinding
import app.scenes.landing.BaseSceneLanding
import app.scenes.landing.sceneInfo
import app.permission.request.setDebouncedClickAction
import app.ui.base3.BaseBindingAdapter

class LandingGuideDelegate : BaseBindingAdapter<BaseSceneLanding>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder = GuideViewHolder(inflater.inflate(R.layout.scenes_item_landing_guide, parent, false))

    inner class GuideViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            // Row and button taps pass the same layoutPosition and list item, so only the clicked
            // view tells them apart; with no listener set, a tap does nothing.
            itemView.setDebouncedClickAction {
                itemClickListener?.onItemClick(
                    it, layoutPosition, adapter.getItems()[layoutPosition] as BaseSceneLanding
                )
            }
            (binding as LandingGuideBinding).actionButton.setDebouncedClickAction {
                itemClickListener?.onItemClick(
                    it, layoutPosition, adapter.getItems()[layoutPosition] as BaseSceneLanding
                )
            }
        }

        override fun bindData(any: Any) {
            // This cast throws ClassCastException for any other item type, so the adapter's list
            // must hold only BaseSceneLanding entries.
            any as BaseSceneLanding
            val binding = binding as LandingGuideBinding
            // Every bind sets all four views, so a recycled row keeps nothing from its previous
            // item.
            binding.icon.setImageResource(any.getIconResId())
            binding.actionButton.text = any.sceneInfo.buttonText
            binding.titleView.text = any.sceneInfo.title
            binding.descView.text = any.sceneInfo.description
        }
    }
}
