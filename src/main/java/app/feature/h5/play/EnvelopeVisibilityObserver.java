/*
 * Copies one layout id into a constant; the private constructor keeps the class from being
 * instantiated.
 */
package app.feature.h5.play;

import com.aimandroidfnl.dmkctsbanana.R;

/** The H5 game module's layout ids, under the name its binding mapper (com.tz.dln.h5play) uses. */
public final class EnvelopeVisibilityObserver {
    public static final int layout_h5_draw_ep = R.layout.h5_draw_ep;

    private EnvelopeVisibilityObserver() {
    }
}
