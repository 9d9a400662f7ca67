/*
 * Stand-in for the vimedia ad aggregator's native render plugin (not served): the loader of a
 * rendered native ad's view, which answers through its load callback.
 */
package sdk.plugin.base.render.nativead.view;

import android.view.View;

public class AdViewLoader {

    /** Told whether the ad's view loaded. */
    public interface LoadCallback {
        void onLoadFail(String error);

        void onLoadSuccess(View view);
    }
}
