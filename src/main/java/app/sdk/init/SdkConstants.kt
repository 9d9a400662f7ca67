/*
 * Has no members; loading the object runs one decode call.
 */
package app.sdk.init

import lib.strings.StringDecoder

object SdkConstants {

    init {
        StringDecoder.decode(byteArrayOf(), 150)
    }
}
