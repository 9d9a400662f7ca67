/*
 * Looks up a single item summary by a criteria string, returning null when none matches.
 */
package app.db.dao

import app.db.entity.ItemSummary

interface ItemLookup {
    fun findItem(criteria: String): ItemSummary?
}
