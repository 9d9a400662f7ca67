/*
 * Adds a private date string, empty by default, to the inherited sunrise and sunset times.
 */
package app.stats.summary

import com.google.gson.annotations.SerializedName

class DailySunTimes : SunTimes() {

    @SerializedName("date")
    private val date: String = ""
}
