/*
 * Fills a RecyclerView with scene menu rows. Each row is inflated from wifi_item_menu_home and
 * bound by MenuItemHolder. Binding reads the item as an UpdateInfo and looks up its type with
 * ScenesManager's getlandingPage. A found landing page supplies the title and subtitle; otherwise
 * the item's own SceneSetting fields are used. Clicks go to the listener passed in.
 */
package app.scene.menu.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.parcel.model.SceneParcelable
import app.parcel.model.UpdateInfo
import app.permission.request.setDebouncedClickAction
import app.scene.menu.R
import app.scene.menu.SceneMenuItemViewHolder
import app.scenes.model.SceneSetting
import app.scenes.model.subtitle
import app.scenes.model.title
import app.parcel.model.type
import app.scenes.landing.sceneInfo
import app.ui.base2.BaseRecyclerAdapter
import app.ui.base3.BaseBindingAdapter
import com.vellafen.peldenia.manager.scenes.ScenesManager

class MenuHomeAdapter(private val clickListener: BaseRecyclerAdapter.OnItemClickListener<SceneParcelable>) : BaseBindingAdapter<SceneParcelable>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return MenuItemHolder(
            inflater.inflate(
                R.layout.wifi_item_menu_home,
                parent,
                false
            )
        )
    }

    inner class MenuItemHolder(itemView: View) : BindingViewHolder(itemView) {

        init {
            itemView.setDebouncedClickAction {
                // layoutPosition is read when the click happens, not stored at bind time, so the
                // index matches the row as it is laid out now and can index adapter.items
                // directly.
                val position = layoutPosition
                val item = adapter.items[position] as SceneParcelable
                clickListener.onItemClick(it, position, item)
            }
        }

        override fun bindData(data: Any) {
            // The cast throws ClassCastException for any item that is not an UpdateInfo, and the
            // item's type is the key for the landing page lookup.
            val sceneId = (data as UpdateInfo).type
            val landing = ScenesManager.getInstance().getlandingPage(sceneId)
            if (landing == null) {
                // With no landing page, a SceneSetting item fills the icon, title and subtitle
                // from its own fields. Any other item sets only its title, from the value returned
                // by the call below.
                if (data is SceneSetting) {
                    (binding as SceneMenuItemViewHolder).icon.setImageResource(data.iconRes)
                    (binding as SceneMenuItemViewHolder).title.text = (data as SceneSetting).subtitle
                    (binding as SceneMenuItemViewHolder).subtitle.text = (data as SceneSetting).title
                } else {
                    (binding as SceneMenuItemViewHolder).title.text =
                        ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 220)
                }
            } else {
                (binding as SceneMenuItemViewHolder).icon.setImageResource(data.iconRes)
                (binding as SceneMenuItemViewHolder).title.text = landing.sceneInfo.title
                (binding as SceneMenuItemViewHolder).subtitle.text = landing.sceneInfo.subtitle
            }
        }
    }
}
