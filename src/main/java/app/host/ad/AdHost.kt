/*
 * A callback interface with a single method; its boolean reports whether an ad is currently
 * showing.
 */
package app.host.ad

/** An activity that shows full-screen ads: the feed list tells it when its ad is done. */
interface AdHost {
    fun setAdShowing(showing: Boolean)
}
