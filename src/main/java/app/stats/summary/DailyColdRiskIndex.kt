/*
 * Adds a date string to the inherited cold risk fields. These are the elements of
 * LifeIndexSet.coldRisk.
 */
package app.stats.summary

import com.google.gson.annotations.SerializedName

class DailyColdRiskIndex : LifeIndices.ColdRiskIndex() {

    @SerializedName("date")
    private val date: String = ""
}
