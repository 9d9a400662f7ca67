package app.guide.tutorial

import app.ad.model.NewsItem
import java.util.concurrent.atomic.AtomicReference

object PendingTaskHolder {
    @JvmField
    var current: AtomicReference<NewsItem> = AtomicReference()
}
