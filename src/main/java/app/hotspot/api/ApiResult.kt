/*
 * Gson-mapped wrapper; the nullable result holds the decoded payload.
 */
package app.hotspot.api

import com.google.gson.annotations.SerializedName

class ApiResult<T> {
    @SerializedName("success")
    private var success: Int = 0
    @SerializedName("result")
    var result: T? = null
}
