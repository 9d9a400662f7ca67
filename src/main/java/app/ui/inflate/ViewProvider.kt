/*
 * Describes a view to be shown: how to inflate it, possibly with a null inflater, and which width,
 * height, gravity and animation style to use.
 */
package app.ui.inflate

import android.view.LayoutInflater
import android.view.View

interface ViewProvider {

    fun inflate(inflater: LayoutInflater?): View

    fun getWidth(): Int

    fun getHeight(): Int

    fun getGravity(): Int

    fun getAnimationStyle(): Int
}
