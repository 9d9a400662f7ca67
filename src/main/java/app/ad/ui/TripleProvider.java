package app.ad.ui;

import app.sdk.net.core.base.handler.DataHandler;
import javax.inject.Provider;

public final class TripleProvider implements Provider {
    public final Provider<FeedRepository.FeedService> firstProvider;
    public final Provider<Tracking.Sink> secondProvider;
    public final Provider<DataHandler> thirdProvider;

    public TripleProvider(Provider<FeedRepository.FeedService> firstProvider, Provider<Tracking.Sink> secondProvider,
            Provider<DataHandler> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        FeedRepository.FeedService service = firstProvider.get();
        Tracking.Sink sink = secondProvider.get();
        DataHandler handler = thirdProvider.get();
        return new NewsFeedFragment.ViewModelFactory(service, sink, handler);
    }
}
