/*
 * Clears the shared video selection whenever the tab pager selects a new page, whichever page it
 * is.
 */
package com.cleaner.module.ui

import androidx.viewpager.widget.ViewPager
import app.hotspot.selection.SelectionStore
import com.vellafen.module.cyleLor.VideoCleanFragment

/** The video page's tab pager: a page change drops the videos selected on the page left. */
class PageChangeListener(private val fragment: VideoCleanFragment) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        SelectionStore.instance.clearSelection()
    }
}
