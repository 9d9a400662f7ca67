/*
 * Gives FeedRepository a fixed set of tags: fetchTags emits one list of eight StatusEntry values
 * built through a local add helper, and fetchFeed emits an error for any index and page size.
 */
package cpu.feed

import app.ad.ui.FeedItem
import app.ad.ui.FeedRepository
import app.ad.ui.StatusEntry
import io.reactivex.rxjava3.core.Observable

/**
 * 标签为固定列表，信息流请求直接返回错误
 */
class FeedLoader : FeedRepository.FeedService {
    override fun fetchFeed(index: Int, pageSize: Int): Observable<List<FeedItem>> {
        // The error reaches subscribers through onError; nothing is thrown from this call.
        return Observable.error(IllegalStateException(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 29)))
    }

    override fun fetchTags(): Observable<List<StatusEntry>> {
        return Observable.just(
            ArrayList<StatusEntry>(25).apply {
                add(1057, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 21))
                add(1064, ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 171))
                add(1060, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 129))
                add(1059, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 54))
                add(1063, ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 18))
                add(1066, ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 191))
                add(1061, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 63))
                add(1062, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 35))
            }
        )
    }

    /**
     * Because label is a String, not a StatusEntry, add(1057, ...) in fetchTags resolves here
     * rather than to the list's insert-at-index add. The id becomes the entry's second field as
     * text, so 1057 becomes "1057"; every entry gets the same third field.
     */
    fun MutableList<StatusEntry>.add(locId: Int, label: String) {
        add(StatusEntry(label, locId.toString(), ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 234)))
    }
}
