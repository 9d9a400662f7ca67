/*
 * Supplies header rows for a RecyclerView: each row is inflated from the menu header layout,
 * reports debounced clicks to the given listener with its position and item, and is filled either
 * from a scene that ScenesManager finds for the item's type or, failing that, from the item
 * itself.
 */
package app.scene.menu.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vellafen.peldenia.manager.scenes.ScenesManager

import app.ui.base3.BaseBindingAdapter as BaseItemBinder
import app.ui.base2.BaseRecyclerAdapter.OnItemClickListener
import app.permission.request.setDebouncedClickAction
import app.parcel.model.UpdateInfo as SceneMenuItem
import app.scenes.model.SceneSetting as WifiMenuItem
import app.core.wifi.main.R
import app.core.wifi.main.databinding.WifiItemMenuHeaderBinding

class MenuHeaderAdapter(@JvmField val listener: OnItemClickListener<SceneMenuItem>) :
    BaseItemBinder<SceneMenuItem>() {
    /**
     * Inflates without attaching to parent, since RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderViewHolder(
            inflater.inflate(
                R.layout.wifi_item_menu_header,
                parent, false
            )
        )
    }

    inner class HeaderViewHolder(itemView: View) :
        BaseItemBinder.BindingViewHolder(itemView) {
        init {
            itemView.setDebouncedClickAction {
                // layoutPosition is read at click time, not captured at bind, so the item looked
                // up in the adapter's list matches the row as currently laid out.
                val pos = layoutPosition
                listener.onItemClick(
                    it,
                    pos,
                    adapter.getItems()[pos] as SceneMenuItem
                )
            }
        }

        override fun bindData(`object`: Any) {
            `object` as SceneMenuItem
            // A registered scene for the item's type takes precedence: its title and description
            // replace the item's own, though the icon still comes from the item.
            val info = ScenesManager.getInstance().getScene(`object`.getType())
            if (info == null) {
                // Without a scene, only a WifiMenuItem supplies its own icon, menu title and
                // description; any other item gets just a title.
                if (`object` is WifiMenuItem) {
                    (binding as WifiItemMenuHeaderBinding).ivIcon.setImageResource(`object`.iconRes)
                    (binding as WifiItemMenuHeaderBinding).tvTitle.text = `object`.getMenuTitle()
                    (binding as WifiItemMenuHeaderBinding).tvDesc.text = `object`.getMenuDesc()
                } else {
                    (binding as WifiItemMenuHeaderBinding).tvTitle.text =
                        ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 38)
                }
            } else {
                (binding as WifiItemMenuHeaderBinding).ivIcon.setImageResource(`object`.iconRes)
                (binding as WifiItemMenuHeaderBinding).tvTitle.text = info.getSceneInfo().title
                (binding as WifiItemMenuHeaderBinding).tvDesc.text = info.getSceneInfo().desc
            }
        }
    }
}
