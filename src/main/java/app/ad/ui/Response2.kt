/*
 * Generic JSON response wrapper exposing only its data; errno stays -1 when absent.
 */
package app.ad.ui

import com.google.gson.annotations.SerializedName

open class Response2<T> {
    @SerializedName("data")
    private var data: T? = null
    @SerializedName("errno")
    private var errno: Int = -1

    fun data(): T? = data
}
