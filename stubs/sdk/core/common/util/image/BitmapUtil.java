/*
 * Stand-in for the vimedia ad aggregator's bitmap helper (not served): decodes a drawable.
 */
package sdk.core.common.util.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {
    public static Bitmap decodeResource(Resources resources, int id) {
        return BitmapFactory.decodeResource(resources, id);
    }
}
