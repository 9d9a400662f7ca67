/*
 * Gson-mapped air quality reading with pollutant values (so2, pm25, o3, co, pm10, no2) as floats,
 * an AQI per country scale, and per-country description names. Each class has a no-argument
 * constructor, so JSON keys that are absent keep the declared defaults. Outside code can read only
 * aqi and its chinaValue; everything else is private.
 */
package app.stats.summary

import com.google.gson.annotations.SerializedName

class AirQuality {

    class AqiScale {

        /**
         * The only public value in the scale; the usa reading stays private.
         */
        @SerializedName("chn")
        val chinaValue: Float = 0f

        @SerializedName("usa")
        private val usaValue: Float = 0f
    }

    class CountryNames {

        @SerializedName("usa")
        private val usaName: String = ""

        @SerializedName("chn")
        private val chnName: String = ""
    }

    @SerializedName("so2")
    private val so2: Float = 0f

    @SerializedName("description")
    private val description: CountryNames? = null

    @SerializedName("pm25")
    private val pm25: Float = 0f

    @SerializedName("o3")
    private val o3: Float = 0f

    @SerializedName("co")
    private val co: Float = 0f

    /**
     * Null when the JSON has no aqi object, so callers must null-check it before reading
     * chinaValue.
     */
    @SerializedName("aqi")
    val aqi: AqiScale? = null

    @SerializedName("pm10")
    private val pm10: Float = 0f

    @SerializedName("no2")
    private val no2: Float = 0f
}
