/*
 * Gson-mapped per-day lists for the five life indices. Each element is a Daily subclass that adds
 * a date to the matching LifeIndices type. Every list is nullable and stays null when its key is
 * absent, so readers must check it before iterating.
 */
package app.stats.summary

import com.google.gson.annotations.SerializedName

class LifeIndexSet {

    @SerializedName("ultraviolet")
    val ultraviolet: List<DailyUltravioletIndex>? = null

    @SerializedName("comfort")
    val comfort: List<DailyComfortIndex>? = null

    @SerializedName("carWashing")
    val carWashing: List<DailyCarWashIndex>? = null

    @SerializedName("dressing")
    val dressing: List<DailyDressingIndex>? = null

    @SerializedName("coldRisk")
    val coldRisk: List<DailyColdRiskIndex>? = null
}
