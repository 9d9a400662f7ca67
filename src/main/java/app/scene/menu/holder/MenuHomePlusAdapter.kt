/*
 * Binds scene menu items into rows inflated from wifi_item_menu_home_plus through PlusItemHolder.
 * Each item's type is looked up with ScenesManager's getlandingPage, and a found page provides the
 * title and subtitle shown. Otherwise the item's SceneSetting fields, or a fixed title, are used.
 * A tapped row reports its view, position and UpdateInfo item to the listener passed in.
 */
package app.scene.menu.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.parcel.model.UpdateInfo
import app.permission.request.setDebouncedClickAction
import app.scene.menu.R
import app.scene.menu.SceneMenuViewHolder
import app.scenes.model.SceneSetting
import app.scenes.model.subtitle
import app.scenes.model.title
import app.parcel.model.type
import app.scenes.landing.sceneInfo
import app.ui.base2.BaseRecyclerAdapter
import app.ui.base3.BaseBindingAdapter
import com.vellafen.peldenia.manager.scenes.ScenesManager

class MenuHomePlusAdapter(private val clickListener: BaseRecyclerAdapter.OnItemClickListener<UpdateInfo>) : BaseBindingAdapter<UpdateInfo>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return PlusItemHolder(
            inflater.inflate(
                R.layout.wifi_item_menu_home_plus,
                parent,
                false
            )
        )
    }

    inner class PlusItemHolder(itemView: View) : BindingViewHolder(itemView) {

        init {
            itemView.setDebouncedClickAction {
                val position = layoutPosition
                // The row's current layoutPosition selects the item from adapter.items at click
                // time. The cast fails with ClassCastException if that entry is not an UpdateInfo.
                val item = adapter.items[position] as UpdateInfo
                clickListener.onItemClick(it, position, item)
            }
        }

        override fun bindData(data: Any) {
            // Every bound item must be an UpdateInfo, because its type is what getlandingPage
            // resolves.
            val sceneId = (data as UpdateInfo).type
            val landing = ScenesManager.getInstance().getlandingPage(sceneId)
            // A null landing page means the icon and text come from the item itself when it is a
            // SceneSetting. For any other item, only the title view is set here.
            if (landing == null) {
                if (data is SceneSetting) {
                    (binding as SceneMenuViewHolder).icon.setImageResource(data.iconRes)
                    (binding as SceneMenuViewHolder).title.text = (data as SceneSetting).title
                    (binding as SceneMenuViewHolder).subtitle.text = (data as SceneSetting).subtitle
                } else {
                    (binding as SceneMenuViewHolder).title.text =
                        ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 154)
                }
            } else {
                (binding as SceneMenuViewHolder).icon.setImageResource(data.iconRes)
                (binding as SceneMenuViewHolder).title.text = landing.sceneInfo.title
                (binding as SceneMenuViewHolder).subtitle.text = landing.sceneInfo.subtitle
            }
        }
    }
}
