/*
 * Abstract model for one list item. Subclasses must give label, content and footer text plus a
 * list of ViewBinder objects. summary, description and tag default to empty strings, and onBind
 * does nothing unless it is overridden.
 */
package app.ad.ui

abstract class PageModel(@JvmField var title: String)
{
    abstract val label: CharSequence
    abstract val content: CharSequence
    abstract val footer: CharSequence

    open val summary: String = ""
    open val description: String = ""

    open val tag: String = ""

    open fun onBind(host: Any?) {}

    abstract val binders: List<ViewBinder>
}
