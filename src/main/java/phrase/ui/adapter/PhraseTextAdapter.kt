/*
 * Shows TaggedEntry phrases in a RecyclerView, each as an icon and optional text. Binding writes
 * the row position into the entry's value, which ItemChangeObserver later uses to refresh that
 * row. Visibility and icon depend on whether the entry exists, has a name and is active.
 */
package phrase.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.game.feature.phrase.R
import app.timing.model.TaggedEntry
import helper.core.common.runtime.CoroutineRunner

class PhraseTextAdapter(
    var phrases: MutableList<TaggedEntry>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * 主图
         */
        val icon: AppCompatImageView = view.findViewById(R.id.item_phrase_iv)
        val text: AppCompatTextView = view.findViewById(R.id.item_phrase_tv)
    }


    public override fun getItemCount(): Int {
        return if (phrases != null) phrases!!.size else 0
    }


    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: TextViewHolder = holder as TextViewHolder
        val item = if (this.phrases != null) this.phrases!![position] else null

        // With no list, the row shows only the icon, keeping whatever drawable a recycled holder
        // last had.
        if (item == null) {
            viewHolder.icon.visibility = View.VISIBLE
            viewHolder.text.visibility = View.GONE
        } else {
            // Stored so the entry can be mapped back to its row for notifyItemChanged.
            item.value = position
            // An entry with an empty or null name hides both views and leaves a blank row.
            if (TextUtils.isEmpty(item.name)) {
                viewHolder.icon.visibility = View.GONE
                viewHolder.text.visibility = View.GONE
            } else {
                viewHolder.icon.visibility = View.VISIBLE
                // Active entries show the selected icon and their note instead of the name, and an
                // empty note hides the text.
                if (item.active) {
                    CoroutineRunner.setIconResource(viewHolder.icon, R.drawable.phrase_icon_text_sel)
                    if (!TextUtils.isEmpty(item.note)) {
                        viewHolder.text.visibility = View.VISIBLE
                        viewHolder.text.text = item.note
                    } else {
                        viewHolder.text.visibility = View.GONE
                    }
                } else {
                    // Inactive entries show the normal icon and their name.
                    viewHolder.text.visibility = View.VISIBLE
                    viewHolder.text.text = item.name
                    CoroutineRunner.setIconResource(viewHolder.icon, R.drawable.phrase_icon_text_nor)
                }
            }
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TextViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.game_phrase_item_phrase, parent, false))
    }
}
