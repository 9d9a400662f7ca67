/*
 * Each get builds a new NewsStateHandler; InstanceHolder holds one shared factory, created on
 * first access.
 */
package app.ad.ui

import javax.inject.Provider

/** Makes the feed list's presenter, a [NewsStateHandler]. */
internal class TrackingHostFactory : Provider<NewsStateHandler> {
    override fun get(): NewsStateHandler = NewsStateHandler()

    object InstanceHolder {
        @JvmField
        val INSTANCE = TrackingHostFactory()
    }
}
