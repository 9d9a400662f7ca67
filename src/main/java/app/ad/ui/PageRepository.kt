package app.ad.ui

import app.ad.config.Constants
import app.rx.ListTask
import app.rx.Task

class PageRepository(val pageKey: String) : FeedRepository.SessionProvider {
    /** Requests the feed page for [pageKey] and unwraps it with [ListExtractor]. */
    override fun fetchFeed(page: Int, pageSize: Int): Task<List<FeedItem>> {
        val repo = FeedRepository
        val cfg = Constants
        return repo.api.fetchFeedPage(
            cfg.getAppKey(), cfg.getVersionName(), pageKey,
            repo.deviceId, repo.sessionId, cfg.getAppId(),
        ).map(ListExtractor)
    }

    /** Serves the cached list when present, otherwise fetches it. */
    override fun fetchTags(): Task<List<StatusEntry>> {
        val repo = FeedRepository
        val cfg = Constants
        val cached = repo.tagCache.cachedEntries()
        if (cached != null) return ListTask(cached)
        return repo.api.fetchTagsPage(
            cfg.getAppKey(), cfg.getVersionName(),
            repo.deviceId, repo.sessionId, cfg.getAppId(),
        ).map(NullToEmptyListMapper)
    }
}
