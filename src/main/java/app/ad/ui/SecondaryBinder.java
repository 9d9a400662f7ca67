/*
 * Builds the providers for a MainListFragment from a LabeledValue and a Placeholder, following the
 * same shape as ConfigBinder. The key string from the LabeledValue feeds both a StringFactory
 * repository and a PageKeyProvider. The Placeholder and the page key build the presenter through
 * CheckedPageProvider. TripleProvider combines repository, presenter and payload into the
 * view-model factory. Repository, presenter and factory providers are each wrapped in o0oooo
 * before being stored.
 */
package app.ad.ui;

import app.base.ui.kit.common.fragment.ActivityProvider;
import news.NewsStateListener;
import javax.inject.Provider;

public final class SecondaryBinder extends BaseCallback {
    public Provider<String> stringProvider;
    public Provider<FeedRepository.FeedService> resultProvider;
    public Provider<ChannelSink> nameProvider;
    public Provider<NewsStateListener> entryProvider;
    public Provider<ActivityProvider> handlerProvider;
    public Provider<MainListFragment.ViewModelFactory> cacheProvider;

    public SecondaryBinder(LabeledValue labeledValue, Placeholder placeholder, SecondaryCallback callback) {
        KeyStringProvider keySource = (KeyStringProvider) (this.stringProvider = new KeyStringProvider(labeledValue));
        // StringFactory calls keySource only inside its own get, so the key is read when a
        // repository is built, not at construction.
        Provider merged = new StringFactory(keySource);
        // reading the marker forces the caching provider class to initialise
        Object uninitialized = oO00oOO0.o0oooo.o0oooo.oOOo0O0;
        // wrap in a caching provider unless it already is one
        this.resultProvider = !(merged instanceof oO00oOO0.o0oooo.o0oooo) ? new oO00oOO0.o0oooo.o0oooo(merged) : merged;

        // The key provider is read back from the field, so PageKeyProvider shares the
        // KeyStringProvider that StringFactory also uses.
        Provider<String> keyStringProvider = this.stringProvider;

        PageKeyProvider pageKeySource = (PageKeyProvider) (this.nameProvider = new PageKeyProvider(keyStringProvider));
        Provider saveFilter = new CheckedPageProvider(placeholder, pageKeySource);
        if (!(saveFilter instanceof oO00oOO0.o0oooo.o0oooo)) {
            saveFilter = new oO00oOO0.o0oooo.o0oooo(saveFilter);
        }
        this.entryProvider = saveFilter;

        PayloadProvider hostFieldSource = (PayloadProvider) (this.handlerProvider = new PayloadProvider(labeledValue));
        Provider<FeedRepository.FeedService> resultRef = this.resultProvider;
        Provider repository = new TripleProvider((Provider) resultRef, saveFilter, hostFieldSource);
        Provider cache = !(repository instanceof oO00oOO0.o0oooo.o0oooo) ? new oO00oOO0.o0oooo.o0oooo(repository) : repository;
        this.cacheProvider = cache;
    }

    @Override
    public void onResult(MainListFragment fragment) {
        // As in ConfigBinder, the factory is fetched first, then the presenter.
        fragment.viewModelFactory = cacheProvider.get();
        fragment.presenter = entryProvider.get();
    }
}
