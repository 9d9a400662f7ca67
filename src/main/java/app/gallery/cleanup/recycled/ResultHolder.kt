/*
 * Wraps a page entity in a mutable Any field, so any value may replace it.
 */
package app.gallery.cleanup.recycled

import app.db.entity2.PageEntity

class ResultHolder(
    item: PageEntity,
) {
    var item: Any = item
}
