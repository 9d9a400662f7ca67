/*
 * Shows NamedOption answers in a RecyclerView, each as a label with a selected or normal icon
 * chosen by its enabled flag. Binding writes each option's position into priority, and debounced
 * row clicks pass the position and option to listener.
 */
package phrase.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.game.feature.phrase.R
import app.timing.model.NamedOption
import app.permission.request.setDebouncedClickListener
import helper.core.common.runtime.CoroutineRunner

class PhraseAnswerAdapter(
    var answers: List<NamedOption>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: OnItemClickListener? = null


    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnswerViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.game_phrase_item_phrase_answer, parent, false))
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: AnswerViewHolder = holder as AnswerViewHolder
        // With a null list the row shows no label and the normal icon.
        val option = if (this.answers != null) answers!![position] else null
        // Storing the position lets other code map an option back to its row for
        // notifyItemChanged.
        option?.priority = position

        viewHolder.text.text = option?.label

        if (option != null && option.enabled) {
            CoroutineRunner.setIconResource(viewHolder.icon, R.drawable.phrase_icon_answer_sel)
        } else {
            CoroutineRunner.setIconResource(viewHolder.icon, R.drawable.phrase_icon_answer_nor)
        }
    }

    public override fun getItemCount(): Int {
        return if (answers != null) answers!!.size else 0
    }

    inner class AnswerViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * 主图
         */
        var icon: AppCompatImageView = view.findViewById(R.id.item_phrase_answer_iv)
        var text: AppCompatTextView = view.findViewById(R.id.item_phrase_answer_tv)

        init {
            view.setDebouncedClickListener(this)
        }

        override fun onClick(v: View) {
            // Copied to a local so the null check and the call use the same listener.
            val clickListener = listener
            if (clickListener != null) {
                // layoutPosition indexes answers directly, so it must still be within the list
                // when the click arrives.
                val position = this.layoutPosition
                clickListener.onItemClick(v,
                    position,
                    if (answers != null) answers!![position] else null)
            }
        }
    }

    /**
     * item is null when answers is null.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, item: NamedOption?)
    }
}
