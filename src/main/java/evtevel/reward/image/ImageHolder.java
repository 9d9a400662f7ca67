/*
 * Wraps one image view fixed at construction; getContext returns that view's context, so callers
 * need no separate Context.
 */
package evtevel.reward.image;

import android.content.Context;
import android.widget.ImageView;

/** The image view that a banner's picture is loaded into. */
public class ImageHolder {
    public final ImageView imageView;

    public ImageHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    public Context getContext() {
        return imageView.getContext();
    }
}
