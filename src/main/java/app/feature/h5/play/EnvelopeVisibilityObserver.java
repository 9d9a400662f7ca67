package app.feature.h5.play;

import com.aimandroidfnl.dmkctsbanana.R;

/** The h5 module's layout ids as its binder mapper names them. */
public final class EnvelopeVisibilityObserver {
    public static final int layout_h5_draw_ep = R.layout.h5_draw_ep;

    private EnvelopeVisibilityObserver() {
    }
}
