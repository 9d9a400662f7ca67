package es.dmoral.toasty

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast

/** Stands in for Toasty (GrenderG/Toasty, not served): its styled toasts show as plain toasts of the same text. */
object Toasty {

    /**
     * Ignores the icon, tint and colours, which Toasty draws into its styled toast.
     */
    @JvmStatic
    fun custom(
        context: Context,
        message: CharSequence,
        icon: Drawable?,
        tintColor: Int,
        textColor: Int,
        duration: Int,
        withIcon: Boolean,
        shouldTint: Boolean
    ): Toast = Toast.makeText(context, message, duration)

    @JvmStatic
    fun info(context: Context, message: CharSequence, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, message, duration)
}
