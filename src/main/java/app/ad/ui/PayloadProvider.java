/*
 * Supplies the ActivityProvider held as a LabeledValue's payload. A null payload causes a
 * NullPointerException, so callers of get never receive null.
 */
package app.ad.ui;

import java.util.Objects;

import app.base.ui.kit.common.fragment.ActivityProvider;
import app.util.text.codec.bytes.ByteStringDecoder;
import javax.inject.Provider;

public final class PayloadProvider implements Provider<ActivityProvider> {
  public final LabeledValue labeled;

  public PayloadProvider(LabeledValue labeled) {
    this.labeled = labeled;
  }

  @Override
  public ActivityProvider get() {
    ActivityProvider host = labeled.getPayload();
    Objects.requireNonNull(host, ByteStringDecoder.decode(new byte[]{}, 201));
    return host;
  }
}
