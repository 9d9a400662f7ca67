/*
 * Gson model with four string fields, each filled only by deserialization because the setters are
 * private.
 */
package app.ad.model

import app.text.ByteCipher
import com.google.gson.annotations.SerializedName
import lib.strings.StringDecoder

class EnvelopeVisibilityObserver{
    companion object {
        // Decodes these strings on class load; the results are not used
        init {
            StringDecoder.decode(byteArrayOf(-72), 136)
            StringDecoder.decode(byteArrayOf(-88), 153)
            ByteCipher.decrypt(byteArrayOf(), 104)
        }
    }

    @SerializedName("dpId")
    var dpId = ""
        private set

    @SerializedName("url")
    var url = ""
        private set

    @SerializedName("taskid")
    var taskid = ""
        private set

    /**
     * Unlike the other fields, model starts from a decoded string, and that value stays when the
     * JSON has no model key.
     */
    @SerializedName("model")
    var model: String = ByteCipher.decrypt(byteArrayOf(), 207)
        private set
}
