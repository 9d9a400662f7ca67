/*
 * Builds a MainListFragment.ViewModelFactory from three providers. It calls all three on every get
 * and returns a new factory each time, so any reuse of a factory depends on wrappers placed around
 * this provider or its inputs.
 */
package app.ad.ui;

import app.base.ui.kit.common.fragment.ActivityProvider;
import news.NewsStateListener;
import javax.inject.Provider;

public final class TripleProvider implements Provider<MainListFragment.ViewModelFactory> {
    public final Provider<FeedRepository.FeedService> firstProvider;
    public final Provider<NewsStateListener> secondProvider;
    public final Provider<ActivityProvider> thirdProvider;

    public TripleProvider(Provider<FeedRepository.FeedService> firstProvider, Provider<NewsStateListener> secondProvider,
            Provider<ActivityProvider> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public MainListFragment.ViewModelFactory get() {
        // The three gets run in a fixed order, service, listener and then activity provider,
        // before the factory is constructed.
        FeedRepository.FeedService service = firstProvider.get();
        NewsStateListener sink = secondProvider.get();
        ActivityProvider handler = thirdProvider.get();
        return new MainListFragment.ViewModelFactory(service, sink, handler);
    }
}
