/*
 * Serves feed data for a single page key by calling the repository's API with app constants and
 * the repository's device and session identifiers. Feed responses are unwrapped through
 * ListExtractor into items. Tags come from the in-memory response cache when present; otherwise
 * they are fetched and passed through NullToEmptyListMapper.
 */
package app.ad.ui

import app.ad.config.Constants
import io.reactivex.rxjava3.core.Observable.just
import io.reactivex.rxjava3.core.Observable

class PageRepository(val pageKey: String) : FeedRepository.FeedService {
    /** Requests the feed page for [pageKey] and unwraps it with [ListExtractor]. */
    override fun fetchFeed(page: Int, pageSize: Int): Observable<List<FeedItem>> {
        val repo = FeedRepository
        val cfg = Constants
        return repo.api.getMessages(
            cfg.getAppKey(), cfg.getVersionName(), pageKey,
            repo.deviceId, repo.sessionId, cfg.getAppId(),
        ).map { ListExtractor.apply(it) as List<FeedItem> }
    }

    /** Serves the cached list when present, otherwise fetches it. */
    override fun fetchTags(): Observable<List<StatusEntry>> {
        val repo = FeedRepository
        val cfg = Constants
        val cached = repo.responseCache.get()
        // A cached list skips the network: just emits it once and completes.
        if (cached != null) return just(cached)
        return repo.api.getTabs(
            cfg.getAppKey(), cfg.getVersionName(),
            repo.deviceId, repo.sessionId, cfg.getAppId(),
        ).map { NullToEmptyListMapper.INSTANCE.apply(it) as List<StatusEntry> }
    }
}
