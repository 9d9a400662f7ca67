/*
 * DEFAULT is built once and shared by every caller.
 */
package app.ad.ui

/** The news pages' default channel. */
object FeedSource {
    @JvmField
    val DEFAULT = ChannelSink("")
}
