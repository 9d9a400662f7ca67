/*
 * Receives the result of a picture load and shows the bitmap, with rounded corners, in the
 * holder's image view; a failed load changes nothing.
 */
package evtevel.reward.image;

import android.graphics.Bitmap;

import com.qapp.appunion.sdk.PictureLoader;

import ad.util.platform.display.view.helper.AnimationFactory;

public class BannerImageLoader implements PictureLoader.PictureLoadListener {
    public final ImageHolder imageHolder;

    public BannerImageLoader(ImageHolder imageHolder) {
        this.imageHolder = imageHolder;
    }

    @Override
    public void onPictureLoaded(Bitmap bitmap) {
        // A null bitmap is ignored, leaving whatever the image view already shows.
        if (bitmap != null) {
            Bitmap newBitmap = AnimationFactory.toRoundedBitmap(bitmap, AnimationFactory.dp2px(imageHolder.getContext(), 6.0F));
            imageHolder.imageView.setImageBitmap(newBitmap);
        }

    }

    @Override
    public void onLoadFailed() {

    }

}
