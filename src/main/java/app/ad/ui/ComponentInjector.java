/*
 * Builds a provider graph once, at construction, from one ItemSpec and one Placeholder, then fills
 * a MainListFragment's view-model factory and presenter from it. The string, context and host
 * providers read the ItemSpec. The loader, page-loader and settings providers combine those, and
 * DoubleCheck wraps these three so each builds its value at most once and shares it afterwards.
 */
package app.ad.ui;

import android.content.Context;

import app.ad.ui.feed.CpuFeedLoaderFactory;
import cpu.feed.CpuFeedLoaderImpl;
import app.base.ui.kit.common.fragment.ActivityProvider;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import news.NewsStateListener;

public final class ComponentInjector extends BaseNewsItem {
  public Provider<Context> contextProvider;

  public Provider<String> nameProvider;

  public Provider<String> sessionProvider;

  public Provider<CpuFeedLoaderImpl> loaderProvider;

  public Provider<ChannelSink> pageProvider;

  public Provider<NewsStateListener> pageLoaderProvider;

  public Provider<ActivityProvider> cacheProvider;

  public Provider<MainListFragment.ViewModelFactory> settingsProvider;

  public ComponentInjector(
      ItemSpec itemSpec, Placeholder placeholder) {
    initialize(itemSpec, placeholder);
  }

  /**
   * Order matters because each provider is captured by value when a later one is built. The name,
   * context and session providers must exist before the loader factory, and pageProvider before
   * CheckedPageProvider.
   */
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
            new TripleProvider((Provider) loaderProvider, pageLoaderProvider, cacheProvider));
  }

  @Override
  public void onResult(MainListFragment result) 
  {
    // Both values come from DoubleCheck-wrapped providers, so every call hands the fragment the
    // same cached instances.
    result.viewModelFactory = settingsProvider.get();
    result.presenter = pageLoaderProvider.get();
  }
}
