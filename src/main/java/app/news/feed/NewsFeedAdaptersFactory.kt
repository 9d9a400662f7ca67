/*
 * Wraps a fragment's view as an Executor. Each task is posted to whatever view the fragment has
 * when execute runs, and requireView throws once there is none.
 */
package app.news.feed

import androidx.fragment.app.Fragment
import java.util.concurrent.Executor

/** Runs a page's adapter set-up on its view's thread, after the current layout pass. */
object NewsFeedAdaptersFactory {
    fun of(fragment: Fragment): Executor = Executor { fragment.requireView().post(it) }
}
