/*
 * Applies each list emitted for RecycledFragment: it replaces the fragment's items, switches
 * between the empty placeholder and the grid with its title and bottom bar, and rebinds the
 * adapter.
 */
package app.gallery

import android.view.View
import androidx.lifecycle.Observer
import app.db.entity2.PageEntity

class RecycledListObserver<T>(private val f: RecycledFragment) : Observer<T> {

  override fun onChanged(o: T) {
    // The cast checks only that the value is a List, so any other emission throws
    // ClassCastException here.
    val items = o as List<PageEntity>
    f.apply {
      this.items.clear()
      this.items.addAll(items)

      if (this.items.isEmpty()) {
        binding<CleanupxFragmentRecycledBinding>().llEmpty.visibility = View.VISIBLE
        binding<CleanupxFragmentRecycledBinding>().tvTitle.visibility = View.GONE
        binding<CleanupxFragmentRecycledBinding>().vBottom.visibility = View.GONE
        binding<CleanupxFragmentRecycledBinding>().rvList.visibility = View.GONE
      } else {
        binding<CleanupxFragmentRecycledBinding>().llEmpty.visibility = View.GONE
        binding<CleanupxFragmentRecycledBinding>().tvTitle.visibility = View.VISIBLE
        binding<CleanupxFragmentRecycledBinding>().vBottom.visibility = View.VISIBLE
        binding<CleanupxFragmentRecycledBinding>().rvList.visibility = View.VISIBLE
      }

      // A full refresh, because the whole list was replaced.
      adapter.setData(this.items)
      adapter.notifyDataSetChanged()
    }
  }
}
