/*
 * Open base type holding only a private JSON date string, which stays empty when the key is
 * missing.
 */
package app.stats.summary

import com.google.gson.annotations.SerializedName

open class DateInfo {

    @SerializedName("date")
    private val date: String = ""
}
