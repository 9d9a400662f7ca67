/*
 * Gson-mapped response envelope that pairs a numeric code with an optional typed payload, plus
 * message and timestamp strings defaulting to empty in constructor calls.
 */
package api.model2

import com.google.gson.annotations.SerializedName

class ApiResponse<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: T?,
    @SerializedName("message") val message: String = "",
    @SerializedName("timestamp") val timestamp: String = ""
) {

    companion object {
        const val CODE_SUCCESS = 200
    }

    /**
     * Success requires code to equal exactly 200, so any other value, including other 2xx codes,
     * reads as failure.
     */
    val isSuccess: Boolean
        get() = code == CODE_SUCCESS

    val hasData: Boolean
        get() = data != null

    override fun toString(): String {
        return "ResponseWrap(code=$code, message='$message', data=$data)"
    }
}
