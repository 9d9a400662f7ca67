/*
 * On every page change the shared selection is cleared, whichever page is picked, so the new page
 * starts with nothing selected.
 */
package app.clean.document.ui

import androidx.viewpager.widget.ViewPager
import app.hotspot.selection.SelectionStore

/** The document page's tab pager: a page change drops the files selected on the page left. */
class AdFragment(private val fragment: CleanDocumentFragment) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        SelectionStore.instance.clearSelection()
    }
}
