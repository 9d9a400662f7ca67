/*
 * Gives FeedRepository a fixed set of report tags: fetchTags emits one list of twelve StatusEntry
 * values built through a local add helper, and fetchFeed emits an error whatever index and page
 * size are asked for.
 */
package cpu.feed

import app.ad.ui.FeedItem
import app.ad.ui.FeedRepository
import app.ad.ui.StatusEntry
import io.reactivex.rxjava3.core.Observable

/**
 * 标签为固定列表，信息流请求直接返回错误
 */
class ReportLoader : FeedRepository.FeedService {
    override fun fetchFeed(index: Int, pageSize: Int): Observable<List<FeedItem>> {
        // The error is delivered on subscription through onError, so a caller never receives feed
        // items from this service.
        return Observable.error(IllegalStateException(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 23)))
    }

    override fun fetchTags(): Observable<List<StatusEntry>> {
        return Observable.just(
            ArrayList<StatusEntry>(25).apply {
                // Entries keep call order, not id order; twelve entries stay within the initial
                // capacity of 25.
                add(1022, ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 232))
                add(1081, ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 79))
                add(1043, ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 56))
                add(1025, ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 113))
                add(1042, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 21))
                add(1080, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 96))
                add(1035, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 33))
                add(1007, ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 36))
                add(1012, ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 80))
                add(1034, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 4))
                add(1006, ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 255))
                add(1068, ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 86))
            }
        )
    }

    /**
     * The String label argument makes calls like add(1022, ...) pick this extension instead of the
     * list's index-based add. The id is stored as text, so 1022 becomes "1022", and all entries
     * share one third field.
     */
    fun MutableList<StatusEntry>.add(locId: Int, label: String) {
        add(StatusEntry(label, locId.toString(), o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 29)))
    }
}
