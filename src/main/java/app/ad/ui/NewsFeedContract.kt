/*
 * loadTabs gives an Observable, so the tabs arrive only after a caller subscribes.
 */
package app.ad.ui

import io.reactivex.rxjava3.core.Observable

/** The tabbed news page and what loads its tabs. */
interface NewsFeedContract {
    interface Presenter {
        fun loadTabs(): Observable<List<StatusEntry>>
    }
}
