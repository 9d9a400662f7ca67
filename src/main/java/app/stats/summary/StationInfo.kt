/*
 * Gson-mapped pair of station readings, local and nearest, each with an intensity and a status.
 * Local adds a data source name and nearest adds a distance. Both objects start as empty
 * instances, so missing keys leave 0 and empty strings. Every field is private.
 */
package app.stats.summary

import com.google.gson.annotations.SerializedName

class StationInfo {

    @SerializedName("local")
    private val local: LocalStation = LocalStation()

    @SerializedName("nearest")
    private val nearest: NearestStation = NearestStation()

    class LocalStation {

        @SerializedName("intensity")
        private val intensity: Float = 0f

        @SerializedName("status")
        private val status: String = ""

        @SerializedName("datasource")
        private val datasource: String = ""
    }

    class NearestStation {

        @SerializedName("intensity")
        private val intensity: Float = 0f

        @SerializedName("distance")
        private val distance: Float = 0f

        @SerializedName("status")
        private val status: String = ""
    }
}
