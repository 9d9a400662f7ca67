/*
 * Gson model whose topWords list stays null when the field is absent.
 */
package app.hotspot.api

import com.google.gson.annotations.SerializedName

class HotspotResponse {
    @SerializedName("topwords")
    val topWords: List<HotWord>? = null
}
