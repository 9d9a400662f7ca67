/*
 * Declares only the on/off switch; what enabling or disabling news does is left to each host.
 */
package app.news.ui

/** A page host that shows news, which a page can switch off (e.g. when its ad slot is closed). */
interface NewsHost {
    fun setNewsEnabled(enabled: Boolean)
}
