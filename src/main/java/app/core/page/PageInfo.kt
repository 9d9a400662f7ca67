/*
 * Mutable page record; the no-argument constructor sets every field empty.
 */
package app.core.page

data class PageInfo(var title: String, var url: String, var key: String) {
    constructor() : this("", "", "")
}
