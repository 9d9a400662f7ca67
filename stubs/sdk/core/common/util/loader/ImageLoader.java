/*
 * Stand-in for the vimedia ad aggregator's other image loader (not served): the same fetch as
 * sdk.base.media.image.loader.ImageLoader, answering through this package's callback names.
 */
package sdk.core.common.util.loader;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageLoader {

    public interface Callback {
        void onSuccess(String url, Bitmap bitmap);

        void onFail(String url, String reason);
    }

    public void load(Context context, final String url, final Callback callback) {
        new sdk.base.media.image.loader.ImageLoader().load(context, url, new sdk.base.media.image.loader.ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoaded(String url, Bitmap bitmap) {
                callback.onSuccess(url, bitmap);
            }

            @Override
            public void onFailed(String url, String reason) {
                callback.onFail(url, reason);
            }
        });
    }
}
