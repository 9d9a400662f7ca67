package app.ad.ui

import com.google.gson.annotations.SerializedName as JsonKey

open class Response2<T> {
    @JsonKey("data")
    private var data: T? = null
    @JsonKey("errno")
    private var errno: Int = -1

    fun data(): T? = data
}
