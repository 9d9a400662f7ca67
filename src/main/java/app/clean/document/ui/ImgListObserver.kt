/*
 * Observes a list and updates a document sort screen. It writes the list's size into countText.
 * The select-all control is turned on only when the list is non-empty and has the same size as the
 * fragment's documents; otherwise it is turned off.
 */
package app.clean.document.ui

import androidx.lifecycle.Observer
import app.clean.media.R

class ImgListObserver<T>(private val fragment: DocumentSortFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val list = t as List<*>
        DocumentSortFragment.bindingOf(fragment).countText.run {
            text = ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oOOooO0O(byteArrayOf(), 191, this)
                .append(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 96))
                .append(list.size).append('\u4e2a').toString()
        }

        // For example, 3 of 3 documents turns select-all on, while 2 of 3 or an empty list turns
        // it off. In both cases the adapter is refreshed.
        if (list.isNotEmpty()) {
            val itemList = fragment.documents
            if (itemList != null && list.size == itemList.size) {
                DocumentSortFragment.bindingOf(fragment).selectAllView.apply {
                    setBackgroundResource(R.drawable.cleanup_box_select_all_selet)
                }
                fragment.selectionMode = true
                fragment.adapter.notifyDataSetChanged()
                return
            }
        }
        DocumentSortFragment.bindingOf(fragment).selectAllView.apply {
            setBackgroundResource(R.drawable.cleanup_box_select_all_nor)
        }
        fragment.selectionMode = false
        fragment.adapter.notifyDataSetChanged()
    }
}
