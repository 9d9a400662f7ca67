/*
 * Passes each ad result to a wrapped consumer first, then to the listeners of the shared
 * EnvelopeVisibilityObserver, which is fetched anew on each call.
 */
package ad.load.impl;

import androidx.core.util.Consumer;
import app.ad.view.model.AdResult;
import app.ad.slot.AdConfig;

/**
 * Passes each result to the delegate, then to every registered listener.
 */
public final class ChainedConsumer implements Consumer<AdResult<AdConfig>> {
  public final Consumer<AdResult<AdConfig>> delegate;

  public ChainedConsumer(Consumer<AdResult<AdConfig>> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void accept(AdResult<AdConfig> result) {
    // If the delegate throws, no listener receives this result.
    delegate.accept(result);

    EnvelopeVisibilityObserver.Companion companion = EnvelopeVisibilityObserver.Companion;
    EnvelopeVisibilityObserver observer = companion.get();

    for (Consumer<AdResult<AdConfig>> listener : observer
        .listeners) {
      listener.accept(result);
    }
  }
}
