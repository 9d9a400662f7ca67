/*
 * A single shared FeedEntry callback whose invoke ignores its argument and does nothing.
 */
package app.clean.document.ui

import api.model.FeedEntry

object appendFourStrings : (FeedEntry) -> Unit {
    override fun invoke(p1: FeedEntry) {
    }
}
