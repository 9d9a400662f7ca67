/*
 * Checks that initializing LockScreenModule stores an OptionsFactory in FeedRegistry.cache, and
 * that calling the factory fails while NewsFeedFragment2's class is initialized. It also checks
 * that the container fragment makes a NewsAdContainerFragment for index 0.
 */
package app.feed

import app.ad.ui.NewsFeedFragment2
import app.cache.LockScreenModule
import app.cache.OptionsFactory
import app.feed.config.FeedRegistry
import app.news.ad.ui.NewsAdContainerFragment
import app.ui.container.ContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LockScreenNewsTest {

    /** The lock-screen news module puts its page factory in the feed registry; the tabbed news page it makes stops at its companion's inline decoding. */
    @Test
    fun theModulesFactoryMakesTheTabbedNewsPageWhichStopsAtItsDecoding() {
        LockScreenModule().init(RuntimeEnvironment.getApplication())
        val factory = FeedRegistry.cache
        assertTrue(factory is OptionsFactory)
        // The call's exception is captured rather than thrown, so its wrapping can be examined.
        val thrown = runCatching { factory!!.apply(1, FeedRegistry.FeedLoaderHolder(null, true, false, true)) }.exceptionOrNull()
        // ExceptionInInitializerError reports a failure during static initialization, and the
        // underlying ArrayIndexOutOfBoundsException is its cause.
        assertTrue(thrown is ExceptionInInitializerError)
        assertTrue(thrown!!.cause is ArrayIndexOutOfBoundsException)
        // substringBefore('$') cuts off a nested class suffix, so a frame in NewsFeedFragment2 or
        // any of its inner classes, such as its companion, matches.
        assertEquals(NewsFeedFragment2::class.java.name, thrown.cause!!.stackTrace[0].className.substringBefore('$'))
        // The lock screen's news container gets its news page from the module's page factory
        assertTrue(ContainerFragment.getInstance().createFragment(0, "26") is NewsAdContainerFragment)
    }
}
