/*
 * Loading dialog holding an image and an endless rotation built in the constructor but not started
 * here, so a caller must start it through loadingView and loadingAnimation. Cancelling or
 * dismissing stops the animation and detaches it from the image.
 */
package com.vellafen.module.cleanup.ui.appManager.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import app.main.module.cleanup.R

class AppManagerLoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialogTheme) {

    private val rotateAnimation: RotateAnimation
    private val loadingImage: ImageView

    init {
        setContentView(R.layout.cleanup_app_manager_dialog_loading)

        loadingImage = findViewById<View>(R.id.iv_loading) as ImageView

        // The pivot sits at half the image's own width and height, so it turns about its centre
        // through a full 0 to 360 degrees.
        rotateAnimation = RotateAnimation(
            0f,
            360f,
            RotateAnimation.RELATIVE_TO_SELF,
            .5f,
            RotateAnimation.RELATIVE_TO_SELF,
            .5f
        )
        rotateAnimation.duration = 1000
        // -1 is Animation.INFINITE, so with RESTART and a linear interpolator the image turns at a
        // steady 360 degrees per second.
        rotateAnimation.repeatCount = -1
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatMode = RotateAnimation.RESTART
    }

    val loadingView: ImageView get() = loadingImage
    val loadingAnimation: RotateAnimation get() = rotateAnimation

    override fun cancel() {
        super.cancel()
        rotateAnimation.cancel()
        loadingImage.clearAnimation()
    }

    /**
     * Without this, the endless animation would stay attached to the image after the window
     * closes.
     */
    override fun dismiss() {
        super.dismiss()
        rotateAnimation.cancel()
        loadingImage.clearAnimation()
    }
}
