/*
 * Stand-in for the vimedia ad aggregator's image loader (not served): fetches an image by its URL on a
 * worker thread and answers on the main thread with the bitmap, or with why it failed.
 */
package sdk.base.media.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

    public interface ImageLoadCallback {
        void onLoaded(String url, Bitmap bitmap);

        void onFailed(String url, String reason);
    }

    public void load(Context context, final String url, final ImageLoadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            String reason = "decode failed";
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                reason = String.valueOf(e.getMessage());
            }
            final Bitmap result = bitmap;
            final String why = reason;
            main.post(() -> {
                if (result != null) callback.onLoaded(url, result);
                else callback.onFailed(url, why);
            });
        }).start();
    }
}
