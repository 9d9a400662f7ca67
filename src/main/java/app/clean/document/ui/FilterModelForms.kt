/*
 * Every alias forwards to a single FilterViewModel member, so all aliases of one property read the
 * same state, and the setters write a LiveData's value directly.
 */
package app.clean.document.ui

import androidx.lifecycle.MutableLiveData
import api.model.FeedCard
import app.viewmodel.FilterViewModel

// The deep clean pages' other names for FilterViewModel's state: the page's file type ([FilterViewModel.position]),
// the chosen sort/filter option ([FilterViewModel.positionData]) and the scanned card ([FilterViewModel.selectedOption],
// re-posted through [FilterViewModel.optionsData] when it changes).
val FilterViewModel.mode: Int get() = position
val FilterViewModel.fileType: Int get() = position
val FilterViewModel.resultType: Int get() = position
val FilterViewModel.tabType: Int get() = position
val FilterViewModel.typeId: Int get() = position
/**
 * These return the LiveData itself, so observing any alias observes the same stream.
 */
val FilterViewModel.cleanOptions: MutableLiveData<Int> get() = positionData
val FilterViewModel.resultEvent: MutableLiveData<Int> get() = positionData
val FilterViewModel.action: MutableLiveData<Int> get() = positionData
val FilterViewModel.feedCard: FeedCard? get() = selectedOption
val FilterViewModel.card: FeedCard? get() = selectedOption
val FilterViewModel.eventTracker: MutableLiveData<FeedCard> get() = optionsData
val FilterViewModel.store: MutableLiveData<FeedCard> get() = optionsData

/**
 * value is assigned synchronously, which LiveData permits only on the main thread; active
 * observers run before the call returns.
 */
fun MutableLiveData<Int>.select(option: Int) { value = option }
fun MutableLiveData<Int>.selectOption(option: Int) { value = option }
fun MutableLiveData<Int>.setMode(option: Int) { value = option }

/**
 * A null card is stored as the value too, so observers must accept null.
 */
fun MutableLiveData<FeedCard>.logEvent(card: FeedCard?) { value = card }
fun MutableLiveData<FeedCard>.save(card: FeedCard?) { value = card }
