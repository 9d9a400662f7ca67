package app.stats.summary

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped history lists for aqi and pm25. Their AdStatusNotifier elements are typed with
 * AqiScale and Float; both lists are null when their keys are absent.
 */
class AirQualityHistory {

    @SerializedName("aqi")
    private val aqiHistory: List<AdStatusNotifier<AirQuality.AqiScale>>? = null

    @SerializedName("pm25")
    private val pm25History: List<AdStatusNotifier<Float>>? = null
}
