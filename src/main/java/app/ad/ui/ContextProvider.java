/*
 * Supplies the Context held by the ItemSpec's value, throwing a NullPointerException rather than
 * returning null.
 */
package app.ad.ui;

import android.content.Context;

import java.util.Objects;

import app.util.text.codec.bytes.ByteStringDecoder;
import javax.inject.Provider;

public final class ContextProvider implements Provider {
  public final ItemSpec itemSpec;

  public ContextProvider(ItemSpec itemSpec) {
    this.itemSpec = itemSpec;
  }

  @Override
  public Object get() {
    // If getValue returns null, this line throws before the message-bearing check below is
    // reached.
    Context context = itemSpec.getValue().get();
    Objects.requireNonNull(context, ByteStringDecoder.decode(new byte[]{}, 43));
    return context;
  }
}
