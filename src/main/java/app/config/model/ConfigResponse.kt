/*
 * Gson envelope of an online config reply: an optional typed payload plus a numeric code, message
 * and status string.
 */
package app.config.model

import com.google.gson.annotations.SerializedName

/**
 * 在线配置通用响应格式
 */
class ConfigResponse<T> {
    @SerializedName("data")
    val data: T? = null

    @SerializedName("code")
    val code: Int = 0

    @SerializedName("message")
    val message: String = ""

    @SerializedName("status")
    val status: String = ""
}
