/*
 * Builds the providers that fill in a MainListFragment from an ItemSpec and FeedConstants. Three
 * providers read key, context and description from the ItemSpec, and CpuFeedLoaderFactory combines
 * them into the feed loader. CheckedProvider builds the presenter from the constants and the
 * shared TrackingHostFactory. TripleProvider then joins loader, presenter and session into the
 * view-model factory. The loader, presenter and factory providers are each wrapped in o0oooo, and
 * onResult pulls from those wrappers.
 */
package app.ad.ui;

import android.content.Context;
import cpu.feed.CpuFeedLoaderImpl;
import app.ad.ui.feed.CpuFeedLoaderFactory;
import app.base.ui.kit.common.fragment.ActivityProvider;
import news.NewsStateListener;
import javax.inject.Provider;

public final class ConfigBinder extends BaseCallback {
    public Provider<String> stringProvider;
    public Provider<Context> contextProvider;
    public Provider<String> nameProvider;
    public Provider<CpuFeedLoaderImpl> sourceProvider;
    public Provider<NewsStateListener> loaderProvider;
    public Provider<ActivityProvider> handlerProvider;
    public Provider<MainListFragment.ViewModelFactory> cacheProvider;

    public ConfigBinder(ItemSpec itemSpec, FeedConstants constants, ConfigCallback callback) {
        // Each cast-assignment stores the provider in its field and keeps a typed local that is
        // handed straight to the factory below.
        KeyStringProvider2 stringSource = (KeyStringProvider2) (this.stringProvider = new KeyStringProvider2(itemSpec));
        ContextProvider contextProvider = (ContextProvider) (this.contextProvider = new ContextProvider(itemSpec));
        NonNullStringProvider nameSource = (NonNullStringProvider) (this.nameProvider = new NonNullStringProvider(itemSpec));
        Provider loader = new CpuFeedLoaderFactory(stringSource, contextProvider, nameSource);
        // reading the marker forces the caching provider class to initialise
        Object uninitialized = oO00oOO0.o0oooo.o0oooo.oOOo0O0;
        // wrap in a caching provider unless it already is one
        this.sourceProvider = !(loader instanceof oO00oOO0.o0oooo.o0oooo) ? new oO00oOO0.o0oooo.o0oooo(loader) : loader;

        // INSTANCE is a static field of the holder, so every binder gets the same
        // TrackingHostFactory object.
        TrackingHostFactory hostFactory = TrackingHostFactory.InstanceHolder.INSTANCE;
        Provider presenter = new CheckedProvider(constants, hostFactory);
        if (!(presenter instanceof oO00oOO0.o0oooo.o0oooo)) {
            presenter = new oO00oOO0.o0oooo.o0oooo(presenter);
        }
        this.loaderProvider = presenter;

        SessionProvider sessionSource = (SessionProvider) (this.handlerProvider = new SessionProvider(itemSpec));
        Provider<CpuFeedLoaderImpl> sourceRef = this.sourceProvider;
        // The raw cast lets the CpuFeedLoaderImpl provider fill the FeedService slot; generics are
        // erased at runtime, so nothing is checked here. The presenter passed in is the same
        // wrapped object stored in loaderProvider.
        Provider merged = new TripleProvider((Provider) sourceRef, presenter, sessionSource);
        Provider cache = !(merged instanceof oO00oOO0.o0oooo.o0oooo) ? new oO00oOO0.o0oooo.o0oooo(merged) : merged;
        this.cacheProvider = cache;
    }

    @Override
    public void onResult(MainListFragment fragment) {
        // The factory is taken before the presenter, and both come through the wrapped providers
        // built in the constructor.
        fragment.viewModelFactory = cacheProvider.get();
        fragment.presenter = loaderProvider.get();
    }
}
