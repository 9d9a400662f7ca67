/*
 * Refreshes the row whose position each TaggedEntry carries in value, skipping entries whose value
 * is null.
 */
package app.phrase.ui

import app.timing.model.TaggedEntry
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import support.lifecycle.LiveDataObserver

class ItemChangeObserver(private val fragment: PhraseFragment) : LiveDataObserver {
    override fun onChanged(value: Any?) {
        (value as TaggedEntry).value?.let {
            fragment.adapterListener?.notifyItemChanged(
                it
            )
        }
    }
}
