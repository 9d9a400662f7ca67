package app.ad.ui;

import app.sdk.net.core.base.handler.DataHandler;
import javax.inject.Provider;

public final class SecondaryBinder extends LinearBindingBase {
    public Provider<String> stringProvider;
    public Provider<AppConfig> resultProvider;
    public Provider<NewsVideoItemBinding> nameProvider;
    public Provider<Tracking.Sink> entryProvider;
    public Provider<DataHandler> handlerProvider;
    public Provider<NewsFeedFragment.ViewModelFactory> cacheProvider;

    public SecondaryBinder(LabeledValue labeledValue, Placeholder placeholder, SecondaryCallback callback) {
        KeyStringProvider keySource = (KeyStringProvider) (this.stringProvider = new KeyStringProvider(labeledValue));
        Provider merged = new StringFactory(keySource);
        // reading the marker forces the caching provider class to initialise
        Object uninitialized = oO00oOO0.o0oooo.o0oooo.oOOo0O0;
        // wrap in a caching provider unless it already is one
        this.resultProvider = !(merged instanceof oO00oOO0.o0oooo.o0oooo) ? new oO00oOO0.o0oooo.o0oooo(merged) : merged;

        Provider<String> keyStringProvider = this.stringProvider;

        PageKeyProvider pageKeySource = (PageKeyProvider) (this.nameProvider = new PageKeyProvider(keyStringProvider));
        Provider saveFilter = new PlaceholderProvider(placeholder, pageKeySource);
        if (!(saveFilter instanceof oO00oOO0.o0oooo.o0oooo)) {
            saveFilter = new oO00oOO0.o0oooo.o0oooo(saveFilter);
        }
        this.entryProvider = saveFilter;

        HostFieldProvider hostFieldSource = (HostFieldProvider) (this.handlerProvider = new HostFieldProvider(labeledValue));
        Provider<AppConfig> resultRef = this.resultProvider;
        Provider repository = new TripleProvider((Provider) resultRef, saveFilter, hostFieldSource);
        Provider cache = !(repository instanceof oO00oOO0.o0oooo.o0oooo) ? new oO00oOO0.o0oooo.o0oooo(repository) : repository;
        this.cacheProvider = cache;
    }

    @Override
    public void onResult(NewsFeedFragment fragment) {
        fragment.factory = cacheProvider.get();
        fragment.presenter = entryProvider.get();
    }
}
