package app.ad.ui;

import java.util.Objects;

import app.host.FeedHost;
import app.util.text.codec.bytes.ByteStringDecoder;
import javax.inject.Provider;

public final class PayloadProvider implements Provider {
  public final LabeledValue labeled;

  public PayloadProvider(LabeledValue labeled) {
    this.labeled = labeled;
  }

  @Override
  public Object get() {
    FeedHost host = labeled.host;
    Objects.requireNonNull(host, ByteStringDecoder.decode(new byte[]{}, 201));
    return host;
  }
}
