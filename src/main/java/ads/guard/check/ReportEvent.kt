/*
 * Wraps an event name; toString returns it, so string templates print the name.
 */
package ads.guard.check

/** An ad event whose report is rate-limited ([ads.fragment.loader.EnvelopeVisibilityObserver]); it reads as its [name]. */
class ReportEvent(private val name: String) {
    override fun toString(): String = name
}
