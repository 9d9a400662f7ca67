/*
 * Copies seven layout ids from the app's R.layout into constants. A renamed or removed layout
 * therefore fails compilation here. Callers read the fields statically.
 */
package putCall.EnvelopeVisibilityObserver.Callback.ContinuationResumeLambda;

import com.aimandroidfnl.dmkctsbanana.R;

/** The clean module's layout ids as its binder mapper (com.vellafen.module.cleanup) names them. */
public final class EnvelopeVisibilityObserver {
    public static final int cleanup_fragment_app_manager_main = R.layout.cleanup_fragment_app_manager_main;
    public static final int cleanup_fragment_point = R.layout.cleanup_fragment_point;
    public static final int cleanup_fragment_point_tool = R.layout.cleanup_fragment_point_tool;
    public static final int cleanup_item_app_manager_page_app_size = R.layout.cleanup_item_app_manager_page_app_size;
    public static final int cleanup_item_app_manager_page_install_time = R.layout.cleanup_item_app_manager_page_install_time;
    public static final int cleanup_item_app_manager_page_use_frequency = R.layout.cleanup_item_app_manager_page_use_frequency;
    public static final int cleanup_item_point = R.layout.cleanup_item_point;

    /**
     * Never instantiated; the class holds constants only.
     */
    private EnvelopeVisibilityObserver() {
    }
}
