/*
 * Supplies the ChannelSink from the wrapped provider, after checking that the held Placeholder and
 * the fetched sink are non-null. The Placeholder takes no other part, and the sink comes back
 * unchanged, typed as Object.
 */
package app.ad.ui;

import java.util.Objects;

import javax.inject.Provider;
import runtime.checks.NullChecks;
import strings.lookup.EncodedStringLookup;

public final class CheckedPageProvider implements Provider {
  public final Placeholder placeholder;
  public final Provider<ChannelSink> pageProvider;

  public CheckedPageProvider(
      Placeholder placeholder, Provider<ChannelSink> pageProvider) {
    this.placeholder = placeholder;
    this.pageProvider = pageProvider;
  }

  @Override
  public Object get() {
    Placeholder placeholder = this.placeholder;
    // The sink is fetched before either check, so the wrapped provider runs even when the
    // placeholder is null.
    ChannelSink sink = pageProvider.get();
    Objects.requireNonNull(placeholder);
    NullChecks.check(sink, EncodedStringLookup.lookup(new byte[]{}, 167));
    // the decoded value is discarded
    EncodedStringLookup.lookup(new byte[]{}, 52);
    return sink;
  }
}
