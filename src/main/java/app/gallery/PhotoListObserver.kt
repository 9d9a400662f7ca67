package app.gallery

import androidx.lifecycle.Observer
import app.db.entity2.PageEntity
import gallery.preview.PreviewActivity

/**
 * An [Observer] implementation that observes changes to the list of
 * [PageEntity] objects used by [PreviewActivity].
 *
 * When the data changes, this class updates the internal list, refreshes the
 * [ViewPager2] view position, and notifies the adapter.
 *
 * @param host The hosting [PreviewActivity] that creates this observer.
 */
class PhotoListObserver<T>(private val host: PreviewActivity) :
    Observer<List<PageEntity>> {

    /**
     * Invoked when the observed source emits a new list of [PageEntity] objects.
     *
     * @param list The updated list of [PageEntity] items.
     */
    override fun onChanged(list: List<PageEntity>) {
        // If the list is empty, finish the activity (no content to display)
        if (list.isEmpty()) host.finish()

        // Refresh the internal list of previewed items
        host.previewItems.clear()
        val items = host.previewItems.apply { addAll(list) }

        // Submit the new list to the pager adapter
        host.pagerAdapter.submitList(items)

        // Attempt to set the current position based on the active preview item
        for ((index, item) in items.withIndex()) {
            if (host.previewItem == item) {
                // Update current position and jump the ViewPager2 there without animation
                host.currentPosition = index
                host.binding.viewPager.setCurrentItem(host.currentPosition, false)
                PreviewActivity.launchAsync(host)
                break
            }
        }

        // Notify adapter of data changes to refresh UI
        host.pagerAdapter.notifyDataSetChanged()
    }
}
