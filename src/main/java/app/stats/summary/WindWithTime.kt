/*
 * Wind reading extended with a private datetime string, which is empty when the key is missing.
 */
package app.stats.summary

import com.google.gson.annotations.SerializedName

class WindWithTime : Wind() {

    @SerializedName("datetime")
    private val datetime: String = ""
}
