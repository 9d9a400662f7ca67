/*
 * Supplies the ItemSpec's key, typed as Object, throwing a NullPointerException when it is null.
 * ComponentInjector uses it as its name provider.
 */
package app.ad.ui;

import java.util.Objects;

import javax.inject.Provider;
import strings.lookup.EncodedStringLookup;

public final class KeyStringProvider2 implements Provider {
  public final ItemSpec itemSpec;

  public KeyStringProvider2(ItemSpec itemSpec) {
    this.itemSpec = itemSpec;
  }

  @Override
  public Object get() {
    String key = this.itemSpec.getKey();
    Objects.requireNonNull(key, EncodedStringLookup.lookup(new byte[]{}, 144));
    return key;
  }
}
