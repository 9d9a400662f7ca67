// Stand-in for the loading-state library z.hol.loadingstate, which is not served: the reload listener
// that the app's SwipeRefreshLoadingStateLayout takes.
package z.hol.loadingstate;

public class LoadingStateLayout {
    /** Told when the user taps the empty or the error view to load again. */
    public interface OnReloadingListener {
        void onReloadEmpty();

        void onReloadError();
    }
}
