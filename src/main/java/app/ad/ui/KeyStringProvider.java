/*
 * Supplies a LabeledValue's label as a String, throwing a NullPointerException instead of
 * returning a null label.
 */
package app.ad.ui;

import java.util.Objects;

import javax.inject.Provider;
import strings.lookup.EncodedStringLookup;

public final class KeyStringProvider implements Provider<String> {
  public final LabeledValue labeled;

  public KeyStringProvider(LabeledValue labeled) {
    this.labeled = labeled;
  }

  @Override public String get() {
    String key = this.labeled.getLabel();
    Objects.requireNonNull(key, EncodedStringLookup.lookup(new byte[]{}, 168));
    return key;
  }
}
