/*
 * Wraps a reverse-geocode reply, with Gson filling the regeocode payload as T.
 */
package api.model2

import com.google.gson.annotations.SerializedName

class ApiResponse2<T> {
    /**
     * T is resolved only when the caller parses with a full generic type; otherwise Gson stores a
     * generic map here.
     */
    @SerializedName(value = "regeocode")
    var regeocode: T? = null
        private set

    @SerializedName(value = "status")
    private var status = 0

    @SerializedName(value = "info")
    private var info = ""

    @SerializedName(value = "infocode")
    var infocode = ""
        private set
}
