/*
 * Groups a mutable flag and count with a list of FeedEntry items; nothing here ties count to the
 * list size.
 */
package app.model.settings

import api.model.FeedEntry

data class Group2(
    var flag: Boolean,
    var count: Int,
    var entries: List<FeedEntry>
)
