/*
 * Pairs a title and subtitle with a nullable list of NamedTask items.
 */
package app.data.dao

data class SectionGroup(
    val title: String,
    val subtitle: String,
    val items: List<NamedTask>?,
)
