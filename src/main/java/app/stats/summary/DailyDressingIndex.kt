/*
 * Adds a date string to the inherited dressing fields. These are the elements of
 * LifeIndexSet.dressing.
 */
package app.stats.summary

import com.google.gson.annotations.SerializedName

class DailyDressingIndex : LifeIndices.DressingIndex() {

    @SerializedName("date")
    private val date: String = ""
}
