/*
 * Observes the list of selected pages. It copies the list into the fragment's buffer and counts
 * the fragment's items that are selected and in the current folder. It then shows that count,
 * toggles the select-all checkbox and redraws the list.
 */
package app.gallery

import androidx.lifecycle.Observer
import app.context.AppContext
import app.db.entity2.PageEntity
import codec.builder.core.StringBuilderFactory
import app.support.text.codec.core.ResourceStringDecoder
import com.aimandroidfnl.dmkctsbanana.R

class SelectionChangeListener<T>(private val host: RecycledFragment) : Observer<List<PageEntity>> {
    override fun onChanged(list: List<PageEntity>) {
        // The buffer is replaced, never merged, so it mirrors the latest emission.
        host.itemBuffer.clear()
        host.itemBuffer.addAll(list)
        //从选中list里面找相同的，相同的看是不是在整个list里面 在就是总共选中的
        var seleccount = 0
        // Counting uses contains(), so it relies on PageEntity equality; items from other folders
        // are not counted.
        for (entity in host.items) {
            if (list.contains(entity) && entity.path == host.folderPath) {
                if (entity.path == host.folderPath) {
                    seleccount += 1
                }
            }
        }

        val countText = host.binding<CleanupxFragmentRecycledBinding>().countText
        countText.text =
            StringBuilderFactory.create(byteArrayOf(), 129, countText)
                .append(ResourceStringDecoder.decode(byteArrayOf(), 172))
                .append(seleccount).append('张').toString()

        // The drawable changes only when allSelected flips. E.g. 3 of 3 selected sets it, and a
        // later 2 of 3 clears it.
        if (seleccount == host.items.size && !host.allSelected && host.items.isNotEmpty()) {
            host.binding<CleanupxFragmentRecycledBinding>().ivCheckbox.background = AppContext.resources.getDrawable(
                R.drawable.cleanupx_checkbox_selected,
                null
            )
            host.allSelected = true
        } else if (seleccount != host.items.size) {
            if (host.allSelected) {
                host.binding<CleanupxFragmentRecycledBinding>().ivCheckbox.background =
                    AppContext.resources.getDrawable(
                        R.drawable.cleanupx_checkbox_white_unselectd,
                        null
                    )
                host.allSelected = false
            }
        }

        host.adapter.notifyDataSetChanged()
    }
}
