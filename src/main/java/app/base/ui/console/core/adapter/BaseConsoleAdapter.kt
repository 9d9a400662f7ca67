/*
 * Base adapter for console lists that keeps the given list and an inflater; subclasses supply and
 * bind the holders.
 */
package app.base.ui.console.core.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** A console list's adapter over [items]; subclasses make and bind the [VH] rows. */
abstract class BaseConsoleAdapter<VH : RecyclerView.ViewHolder, T>(context: Context, val items: List<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * An out-of-range position gives null instead of throwing.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size
}
