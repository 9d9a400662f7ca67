/*
 * Supplies a NewsStateListener by taking a NewsStateHandler from the wrapped provider and
 * returning it as that listener type. First it null-checks the held FeedConstants and checks the
 * handler. The constants take no other part.
 */
package app.ad.ui;

import java.util.Objects;

import app.util.text.codec.bytes.ByteStringDecoder;
import javax.inject.Provider;
import news.NewsStateListener;
import runtime.checks.NullChecks;
import strings.lookup.EncodedStringLookup;

public final class CheckedProvider implements Provider<NewsStateListener> {
  public final FeedConstants constants;
  public final Provider<NewsStateHandler> handlerProvider;

  public CheckedProvider(
      FeedConstants constants, Provider<NewsStateHandler> handlerProvider) {
    this.constants = constants;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public NewsStateListener get() {
    FeedConstants constants = this.constants;
    // The handler is fetched before the checks, so its provider is invoked even if the constants
    // are null.
    NewsStateHandler handler = handlerProvider.get();
    Objects.requireNonNull(constants);
    NullChecks.check(handler, ByteStringDecoder.decode(new byte[]{}, 159));
    // the decoded value is discarded
    EncodedStringLookup.lookup(new byte[]{}, 76);
    return handler;
  }
}
