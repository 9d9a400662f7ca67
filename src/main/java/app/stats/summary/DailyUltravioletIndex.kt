/*
 * Adds a date string to the inherited ultraviolet fields. These are the elements of
 * LifeIndexSet.ultraviolet.
 */
package app.stats.summary

import com.google.gson.annotations.SerializedName

class DailyUltravioletIndex : LifeIndices.UltravioletIndex() {

    @SerializedName("date")
    private val date: String = ""
}
