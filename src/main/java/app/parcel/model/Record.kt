/*
 * One picker group and its options.
 */
package app.parcel.model

/**
 * A group of the junk detail picker: its title, total size ([timestamp]), whether its items show
 * ([starred]) and whether it is checked ([pinned]), and its items.
 */
class Record(var title: String, var timestamp: Long, var starred: Boolean, var pinned: Boolean) {
    /**
     * Null until the options are filled in, which is not the same as an empty list.
     */
    var items: MutableList<FilterOption>? = null
}
