package app.ad.ui

import app.config.model.ConfigKeys
import cpu.feed.CpuAdItem
import cpu.feed.CpuAdViewModel
import ads.template.view.ImageTextTemplateView
import ads.template.view.MediaTemplateView
import ads.template.view.TemplateConstants
import app.result.Resource
import app.result.ResourceLiveData
import app.base.ui.kit.common.fragment.ActivityProvider as Scheduler
import codec.text.StringCodec
import app.model.pair.TaggedValue
import news.NewsStateListener
import app.ad.ui.FeedRepository.FeedService
import app.ad.ui.FeedItem as HomeModelEntity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList

class PageLoader(
    val pageSource: FeedService,
    val view: NewsStateListener,
    val scheduler: Scheduler,
) : ViewModel() {

    /**
     * Holds the whole accumulated feed, not one page; a refresh replaces it and each later page is
     * appended to it.
     */
    val pages: ResourceLiveData<List<Any>> = ResourceLiveData<List<Any>>()
    val pageNumber: MutableLiveData<Int> = MutableLiveData()
    /**
     * The in-flight feed request; while it is set and not disposed, refresh returns without
     * starting another one.
     */
    var pending: Disposable? = null
    /**
     * Index of the next page to request; it starts at 0, is reset on refresh and grows by one only
     * after a page loads.
     */
    var pageIndex: Int = 0
    val queue: PageIdQueue = PageIdQueue()
    val disposables: CompositeDisposable = CompositeDisposable()

    class PageIdQueue {
        val items: LinkedList<Int> = LinkedList()
    }

    /**
     * With refresh true, paging restarts at 0 and any running request is cancelled; with false,
     * the next page is appended.
     */
    fun refresh(refresh: Boolean) {
        var shouldFetchFromStart = false
        if (refresh) {
            pageIndex = 0
            queue.items.clear()
            pending?.dispose()

            val current = pages.value
            val data = current?.data
            if ((data as? List<*>)?.isNotEmpty() != true) {
                shouldFetchFromStart = true
            }
        }

        val currentPending = pending
        // A request still in flight blocks this call; on refresh it was just disposed at the top,
        // so the check passes.
        if (currentPending != null && !currentPending.isDisposed) {
            return
        }

        // On refresh pageIndex is already 0, so either branch requests page 0 there.
        val nextPage = if (shouldFetchFromStart) 0 else pageIndex

        // Asks for page nextPage with a size of 10, and maps the entities to view models before
        // delivery on the main thread.
        val request = pageSource.fetchFeed(nextPage, 10)
            .doOnSubscribe(StatusReporter)
            .map(ItemMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { pending = null }
            .doOnSubscribe {
                if (refresh) view.showLoading()
            }
            .subscribe({
                // Because the increment happens only on success, a failed page is requested again
                // with the same index next time.
                pageIndex++
                val newItems = it.toMutableList()

                val adTag = decrypt(byteArrayOf(), 11, 77)
                // The second insert at 6 counts the tag already placed at 2: with 10 new items,
                // the tags land at positions 2 and 6 of 12.
                addItem(newItems, 2, adTag)
                addItem(newItems, 6, adTag)

                if (refresh) {
                    pages.value = Resource.Success(newItems)
                    if (refresh) {
                        view.hideLoading()
                    }
                } else {
                    // A missing or non-list value counts as an empty list, so the page becomes the
                    // first content.
                    val current = pages.value
                    val curData = current?.data as? List<Any> ?: emptyList()
                    val existingItems = curData.toMutableList()
                    existingItems.addAll(newItems)
                    pages.value = Resource.Success(existingItems)
                }
                ConfigKeys.instance.keyAHandleInstance.debug(
                    decrypt(byteArrayOf(), 18, 176) +
                    StringCodec.decode(byteArrayOf(), 236) + newItems.size +
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 54) + ((pages.value?.data as? List<*>)?.size ?: 0)
                )
            },
            { error ->
                ConfigKeys.instance.keyAHandleInstance.error(error, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 248))

                // Keep the loaded items; only an empty list turns into an error state.
                var current = pages.value
                // A null value or empty data becomes an error state; any non-empty data stays as
                // it is.
                if ((current?.data as? Collection<*>).isNullOrEmpty()) {
                    current = Resource.Error(decrypt(byteArrayOf(), 12, 121), null)
                }
                pages.value = current

                // The error view appears only on a refresh, and only when the stored state is an
                // error rather than kept items.
                if (pages.value?.isError() != false && refresh) {
                    view.showError()
                }
            },
            Functions.EMPTY_ACTION)

        // Stored in both places so the next call can see it is busy and onCleared can cancel it.
        pending = request
        disposables.add(request)
    }

    /**
     * Puts a tagged template view at index, or at the end when index is past the size: with 4
     * items and index 6 it goes to 4.
     */
    fun addItem(list: MutableList<Any>, index: Int, id: String) {
        val templates = TemplateConstants.values
        // Math.random() is in [0, 1), so the product truncates to a valid position from 0 to size
        // - 1.
        val randomTemplate = templates[(templates.size * Math.random()).toInt()]

        val model = if (randomTemplate == 3) MediaTemplateView() else ImageTextTemplateView()
        list.add(if (index > list.size) list.size else index, TaggedValue(id, model))
    }

    fun loadNextPage() {
        // Without a pending page number this does nothing; clearing it means a repeated call
        // returns early until it is set again.
        val requestedPage = pageNumber.value ?: return
        pageNumber.value = null

        val nextPageState = NextPageState
        val request = oooo0ooO.o0oooo.o0oooo.ooooOO0.ooooOO0.o0OO0ooO.o0OO0ooO(NextPageSource)
            .subscribeOn(Schedulers.io())
            .flatMap(PageRequestMapper, false, Int.MAX_VALUE)
            .doOnSubscribe(TitleSetter)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(StackDrainTask(this))
            .subscribe(IndexedInserter(
                this, requestedPage),
                appendPrefixString,
                Functions.EMPTY_ACTION)

        disposables.add(request)
    }

    /**
     * Disposing the composite also cancels the pending refresh request, because it was added
     * there.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    object StatusReporter : Consumer<Disposable> {
        override fun accept(it: Disposable) {
            ConfigKeys.instance.keyAHandleInstance
                .debug(decrypt(byteArrayOf(), 21, 209))
        }
    }

    /**
     * Keeps the list order and size: each CpuAdItem becomes a CpuAdViewModel, and every other
     * entity becomes a CardItem.
     */
    object ItemMapper : Function<List<HomeModelEntity>, List<Any>> {
        override fun apply(entities: List<HomeModelEntity>): List<Any> {
            return entities.map {
                if (it is CpuAdItem) {
                    CpuAdViewModel(StringCodec.decode(byteArrayOf(), 198), it)
                } else {
                    CardItem(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 99), it)
                }
            }
        }
    }
}

// Undoes the chained XOR: from lastIndex down to 1 each byte is XOR-ed with the one before it,
// then the first byte is XOR-ed with the key.
private fun decrypt(bytes: ByteArray, lastIndex: Int, key: Int): String {
    // Walking downward means each byte is XOR-ed with the still unchanged byte before it; the
    // array is changed in place.
    var i = lastIndex
    while (i >= 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        i--
    }
    // Example: [0x05, 0x07] with lastIndex 1 and key 0x01 becomes [0x04, 0x02].
    bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, Charsets.UTF_8)
}
