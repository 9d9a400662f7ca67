// Stand-in for the pull-to-refresh widget library's presenter callback, which is not served: the type that
// the news tab list's PresenterHolder implements (the app calls none of its members).
package common.widget.recycler.loadmore;

public interface FeedPresenterCallback {
}
