/*
 * Contract for building an optional fragment from a news item plus finish callback, and for
 * adjusting an ActivityLauncher.
 */
package app.fragment.host

import androidx.fragment.app.Fragment
import app.config.model.AppConfig
import app.launch.intent.ActivityLauncher
import app.web.event.VoidCallback

interface ContinuationResumeLambda {
    fun createFragment(newsItem: AppConfig.NewsItem, onFinish: VoidCallback): Fragment?
    fun reset(intent: ActivityLauncher)
}
