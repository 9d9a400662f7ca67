/*
 * A shared singleton Consumer that casts each input to AdResult and reads Callback.INDEX without
 * acting on either.
 */
package app.web.client2;

import app.ad.view.model.AdResult;
import androidx.core.util.Consumer;
public final class EmptyConsumer implements Consumer
{
    public static final EmptyConsumer INSTANCE;

    public EmptyConsumer() {
    }

    @Override
    public final void accept(final Object o) {
        // Any input that is neither an AdResult nor null throws ClassCastException here.
        final AdResult adResult = (AdResult) o;
        final int state = Callback.INDEX;
    }

    static {
        INSTANCE = new EmptyConsumer();
    }
}
