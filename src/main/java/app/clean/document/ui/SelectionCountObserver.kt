/*
 * Reacts to a new list of FeedEntry items. If the fragment's mode matches one of two labels, it
 * rewrites the count text for that mode. It then sets the select-all box background and
 * inSelectionMode and refreshes the adapter.
 */
package app.clean.document.ui

import androidx.lifecycle.Observer
import api.model.FeedEntry
import com.aimandroidfnl.dmkctsbanana.R.drawable as DrawableIds
import app.strings.StringLookup
import app.text.StringHelper
import lib.strings.StringDecoder

class SelectionCountObserver<T>(private val binding: CyleLorFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val files = value as List<FeedEntry>?
        val mode = binding.mode
        // If the mode matches neither label, the count text is left unchanged, but the select-all
        // state below is still updated.
        if(mode == StringLookup.EncodedStringLookup(byteArrayOf(), 58))
        {
            val text = CyleLorFragment.requireBinding(binding).countText;
            // The text is a prefix, then a separator, then the list size, then a fixed unit
            // character. For 3 selected files it ends in the digit 3 followed by that unit. A null
            // list throws here.
            text.setText(StringHelper.decodeWithView(byteArrayOf(), 70, text).append(StringDecoder.decode(byteArrayOf(), 163)).append(files!!.size).append('\u4e2a').toString())
        }
        else if(mode == StringLookup.EncodedStringLookup(byteArrayOf(), 140))
        {
            val text = CyleLorFragment.requireBinding(binding).countText;
            // This branch uses a different prefix, separator and unit character, with the same
            // size-based layout.
            text.setText(StringHelper.decodeWithView2(byteArrayOf(), 182, text).append(StringLookup.EncodedStringLookup(byteArrayOf(), 186)).append(files!!.size).append('\u5f20').toString())
        }
        // The select-all box is checked only when every item is selected
        if(files!!.isNotEmpty() && files.size == binding.items?.size)
        {
            // For example, 5 selected out of 5 items takes this branch. An empty list, a null
            // items list, or 4 out of 5 takes the else branch.
            CyleLorFragment.requireBinding(binding).selectAllBox.setBackgroundResource(DrawableIds.cleanup_box_select_all_selet)
            binding.inSelectionMode = true
            // Both branches call notifyDataSetChanged so that the adapter redraws with the new
            // inSelectionMode value.
            binding.adapter.notifyDataSetChanged()
        }
        else
        {
            CyleLorFragment.requireBinding(binding).selectAllBox.setBackgroundResource(DrawableIds.cleanup_box_select_all_nor)
            binding.inSelectionMode = false
            binding.adapter.notifyDataSetChanged()
        }
    }
}
