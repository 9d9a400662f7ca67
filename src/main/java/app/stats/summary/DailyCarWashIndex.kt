/*
 * Adds a date string to the inherited car washing fields. These are the elements of
 * LifeIndexSet.carWashing.
 */
package app.stats.summary

import com.google.gson.annotations.SerializedName

class DailyCarWashIndex : LifeIndices.CarWashIndex() {

    @SerializedName("date")
    private val date: String = ""
}
