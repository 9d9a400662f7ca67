/*
 * Re-exports two drawable ids from the app's R class as constants; the private constructor means
 * no instance can be created.
 */
package evtevel.ad.union.core;

import com.aimandroidfnl.dmkctsbanana.R;

/** The reward video's drawables (the app's R.drawable under the name its callers use). */
public final class Drawables {
    public static final int evtevel_volume_on = R.drawable.evtevel_volume_on;
    public static final int evtevel_volume_off = R.drawable.evtevel_volume_off;

    private Drawables() {
    }
}
