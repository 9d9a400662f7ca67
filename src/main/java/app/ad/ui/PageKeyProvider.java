/*
 * Each get asks keyProvider for the current key and returns a new ChannelSink, so calls never
 * share a sink.
 */
package app.ad.ui;

import javax.inject.Provider;

/** Makes the graph's page sink ({@link ChannelSink}) for the page key. */
public final class PageKeyProvider implements Provider<ChannelSink> {
  public final Provider<String> keyProvider;

  public PageKeyProvider(Provider<String> keyProvider) {
    this.keyProvider = keyProvider;
  }

  @Override
  public ChannelSink get() {
    return new ChannelSink(keyProvider.get());
  }
}
