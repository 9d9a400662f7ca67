/*
 * Holds one AppLiveData for the whole process, so every caller of appLiveData() gets the same live
 * text scale.
 */
package app.core.di

import androidx.lifecycle.MutableLiveData

/** The app-wide live values that pages observe: the feed lists' text scale. */
object LifecycleDependencyComponent {

    private val liveData = AppLiveData()

    @JvmStatic
    fun appLiveData(): AppLiveData = liveData

    class AppLiveData {
        /**
         * Starts at 1.0f until another value is set; observers get it on registering.
         */
        private val textSize = MutableLiveData(1.0f)

        /** The text scale that the feed lists apply to their items' text. */
        fun textSize(): MutableLiveData<Float> = textSize
    }
}
