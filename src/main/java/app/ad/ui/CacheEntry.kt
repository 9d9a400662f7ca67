/*
 * Generic holder that Gson fills from one JSON object; result stays null when "res" is absent.
 */
package app.ad.ui

import com.google.gson.annotations.SerializedName

/** JSON 包装：res 为数据，version 为版本字符串。 */
class CacheEntry<T> {
    @SerializedName("res")
    val result: T? = null

    @SerializedName("version")
    private val contentVersion: String = ""
}
