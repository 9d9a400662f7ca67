/*
 * Holds the gallery module's layout resource ids under their resource names. Each constant equals
 * its R.layout value, so either form can be handed to an inflater or a binder mapper. Adding a
 * layout means adding a matching line here too, or callers that look ids up through this class
 * will not find it.
 */
package app.gallery;

import com.aimandroidfnl.dmkctsbanana.R;

/** The gallery module's layout ids as its binder mapper names them. */
public final class LayoutIds {
    public static final int cleanupx_activity_gallery = R.layout.cleanupx_activity_gallery;
    public static final int cleanupx_activity_preview = R.layout.cleanupx_activity_preview;
    public static final int cleanupx_activity_recycled = R.layout.cleanupx_activity_recycled;
    public static final int cleanupx_dialog_album = R.layout.cleanupx_dialog_album;
    public static final int cleanupx_dialog_album_guide = R.layout.cleanupx_dialog_album_guide;
    public static final int cleanupx_dialog_recycled_confirm = R.layout.cleanupx_dialog_recycled_confirm;
    public static final int cleanupx_dialog_video = R.layout.cleanupx_dialog_video;
    public static final int cleanupx_fragment_recycled = R.layout.cleanupx_fragment_recycled;
    public static final int cleanupx_gallery_native_render = R.layout.cleanupx_gallery_native_render;
    public static final int cleanupx_item_bucket = R.layout.cleanupx_item_bucket;
    public static final int cleanupx_item_gallery = R.layout.cleanupx_item_gallery;
    public static final int cleanupx_item_gallery_preview = R.layout.cleanupx_item_gallery_preview;
    public static final int cleanupx_item_recycled = R.layout.cleanupx_item_recycled;

    /**
     * Private and empty: the class only carries constants and is never instantiated.
     */
    private LayoutIds() {
    }
}
