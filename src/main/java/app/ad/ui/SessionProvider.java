/*
 * Supplies the ItemSpec's value as a raw-typed ActivityProvider, throwing a NullPointerException
 * when it is null. ComponentInjector passes it to TripleProvider as its cache provider.
 */
package app.ad.ui;

import java.util.Objects;

import app.base.ui.kit.common.fragment.ActivityProvider;
import app.util.text.codec.bytes.ByteStringDecoder;
import javax.inject.Provider;

public final class SessionProvider implements Provider {
  public final ItemSpec itemSpec;

  public SessionProvider(ItemSpec itemSpec) {
    this.itemSpec = itemSpec;
  }

  @Override
  public Object get() {
    ActivityProvider host = itemSpec.getValue();
    Objects.requireNonNull(host, ByteStringDecoder.decode(new byte[]{}, 254));
    return host;
  }
}
