/*
 * Open Gson model of wind speed and direction as floats, both 0 when their keys are missing.
 */
package app.stats.summary

import com.google.gson.annotations.SerializedName

open class Wind {

    @SerializedName("speed")
    val speed: Float = 0f

    @SerializedName("direction")
    val direction: Float = 0f
}
