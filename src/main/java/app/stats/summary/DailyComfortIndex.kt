/*
 * Adds a date string to the inherited comfort fields. These are the elements of
 * LifeIndexSet.comfort.
 */
package app.stats.summary

import com.google.gson.annotations.SerializedName

class DailyComfortIndex : LifeIndices.ComfortIndex() {

    @SerializedName("date")
    private val date: String = ""
}
