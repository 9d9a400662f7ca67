package app.stats.summary

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped report whose public aqi list holds ContinuationResumeLambda items.
 */
class AirQualityReport {

    @SerializedName("aqi")
    val aqi: List<ContinuationResumeLambda>? = null

    /**
     * Typed as List<Any>, so Gson fills it with generic JSON values rather than a model class.
     */
    @SerializedName("pm25")
    private val pm25: List<Any>? = null
}
