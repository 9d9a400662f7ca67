/*
 * Supplies the ItemSpec's description on each get, throwing a NullPointerException from
 * Objects.requireNonNull when the description is null.
 */
package app.ad.ui;

import lib.strings.StringDecoder;
import java.util.Objects;
import javax.inject.Provider;

public final class NonNullStringProvider implements Provider {
    public final ItemSpec source;

    public NonNullStringProvider(ItemSpec source) {
        this.source = source;
    }

    @Override
    public Object get() {
        String description = source.getDescription();
        Objects.requireNonNull(description, StringDecoder.decode(new byte[]{}, 19));
        return description;
    }
}
