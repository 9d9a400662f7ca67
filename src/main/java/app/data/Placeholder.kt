/*
 * Data class carrying a single boolean flag that defaults to false.
 */
package app.data

data class Placeholder(val unit: Boolean = false)
