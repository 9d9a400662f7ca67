/*
 * A javax.inject Provider that builds a new CpuFeedLoaderImpl on every get(). It reads the
 * placement id, context and channel from their providers at that moment, not at construction.
 */
package app.ad.ui.feed;

import android.content.Context;

import cpu.feed.CpuFeedLoaderImpl;
import javax.inject.Provider;

/** Makes the feed list's Baidu page source from the graph's placement id, context and channel. */
public final class CpuFeedLoaderFactory implements Provider<CpuFeedLoaderImpl> {
  public final Provider<String> placementIdProvider;
  public final Provider<Context> contextProvider;
  public final Provider<String> channelProvider;

  public CpuFeedLoaderFactory(
      Provider<String> placementIdProvider, Provider<Context> contextProvider, Provider<String> channelProvider) {
    this.placementIdProvider = placementIdProvider;
    this.contextProvider = contextProvider;
    this.channelProvider = channelProvider;
  }

  @Override
  public CpuFeedLoaderImpl get() {
    // Argument order matters: the placement id and the channel are both Strings, so only their
    // position tells them apart.
    return new CpuFeedLoaderImpl(placementIdProvider.get(), contextProvider.get(), channelProvider.get());
  }
}
