/*
 * Implements the JunkExecutor callback with an empty body, so every result is discarded.
 */
package app.clean.ui

import app.junk.executor.JunkExecutor as JunkCleaner
import api.model.FeedEntry

/**
 * Ignores the reported results.
 */
internal class ItemListCallback : JunkCleaner.Callback {
    override fun onResult(value: Long, itemList: List<FeedEntry>) {

    }
}
