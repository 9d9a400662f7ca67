package app.ad.ui

import com.google.gson.annotations.SerializedName as JsonKey

/** JSON 包装：res 为数据，version 为版本字符串。 */
class CacheEntry<T> {
    @JsonKey("res")
    val result: T? = null

    @JsonKey("version")
    private val contentVersion: String = ""
}
