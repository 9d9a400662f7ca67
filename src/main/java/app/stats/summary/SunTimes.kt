package app.stats.summary

import com.google.gson.annotations.SerializedName

/**
 * Open Gson model of a day's sunrise and sunset, each wrapping a time string. DailySunTimes
 * extends it with a date.
 */
open class SunTimes {

    class SunriseTime {

        @SerializedName("time")
        val time: String = ""
    }

    class SunsetTime {

        @SerializedName("time")
        val time: String = ""
    }

    /**
     * Preset to an instance with an empty time, so a missing sunrise key still gives a non-null
     * object.
     */
    @SerializedName("sunrise")
    val sunrise: SunriseTime = SunriseTime()

    @SerializedName("sunset")
    val sunset: SunsetTime = SunsetTime()

}
