package app.ad.ui;

import android.content.Context;

import app.ad.ui.feed.CpuFeedLoaderFactory;
import cpu.feed.CpuFeedLoaderImpl;
import app.host.FeedHost;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.ad.ui.Sink;

public final class ComponentInjector extends BaseNewsItem {
  public Provider<Context> contextProvider;

  public Provider<String> nameProvider;

  public Provider<String> sessionProvider;

  public Provider<CpuFeedLoaderImpl> loaderProvider;

  public Provider<ChannelSink> pageProvider;

  public Provider<Sink> pageLoaderProvider;

  public Provider<FeedHost> cacheProvider;

  public Provider<NewsFeedFragment.ViewModelFactory> settingsProvider;

  public ComponentInjector(
      ItemSpec itemSpec, Placeholder placeholder) {
    initialize(itemSpec, placeholder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ItemSpec itemSpecParam, final Placeholder placeholderParam) {
    this.contextProvider = new ContextProvider(itemSpecParam);
    this.nameProvider = new KeyStringProvider2(itemSpecParam);
    this.sessionProvider = new NonNullStringProvider(itemSpecParam);
    this.loaderProvider = DoubleCheck.provider(
        new CpuFeedLoaderFactory(nameProvider, contextProvider, sessionProvider));
    this.pageProvider = new PageKeyProvider(nameProvider);
    this.pageLoaderProvider =
        DoubleCheck.provider(new CheckedPageProvider(placeholderParam, pageProvider));
    this.cacheProvider = new SessionProvider(itemSpecParam);
    this.settingsProvider =
        DoubleCheck.provider(
            new TripleProvider(loaderProvider, pageLoaderProvider, cacheProvider));
  }

  @Override
  public void onResult(NewsFeedFragment result) 
  {
    result.interstitialAd = settingsProvider.get();
    result.presenter = pageLoaderProvider.get();
  }
}
