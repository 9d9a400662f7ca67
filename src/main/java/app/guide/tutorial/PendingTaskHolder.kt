/*
 * Keeps one NewsItem in a process-wide AtomicReference, which starts empty.
 */
package app.guide.tutorial

import app.config.model.AppConfig.NewsItem
import java.util.concurrent.atomic.AtomicReference

object PendingTaskHolder {
    @JvmField
    var current: AtomicReference<NewsItem> = AtomicReference()
}
