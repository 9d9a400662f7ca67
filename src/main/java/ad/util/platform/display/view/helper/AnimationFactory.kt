/*
 * Stateless helpers. Orientation and dp conversion read the context's resources, removeFromParent
 * and recycle only detach a view, and toRoundedBitmap draws into a new bitmap.
 */
package ad.util.platform.display.view.helper

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup

/**
 * View helpers for the ad renderers: screen orientation, dp to px, rounded bitmaps, detaching views.
 */
object AnimationFactory {

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Adds 0.5 before truncating so positive values round to nearest: 5 dp at density 2.75 is
     * 13.75, plus 0.5 is 14.25, giving 14.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Detaches [view] from its parent, if it has one. */
    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /** Drops a view that is no longer shown: detaches it from its parent. */
    @JvmStatic
    fun recycle(view: View?) {
        // Only detaches; the view itself is left as it was.
        removeFromParent(view)
    }

    /** Returns a copy of [bitmap] with its corners rounded by [radius] pixels. */
    @JvmStatic
    fun toRoundedBitmap(bitmap: Bitmap, radius: Int): Bitmap {
        // ARGB_8888 keeps the corners outside the rounded rectangle transparent; the source bitmap
        // is left untouched.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // A radius of 0 draws a plain rectangle, giving a square-cornered copy.
        Canvas(output).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return output
    }
}
