/*
 * Loading the object runs two string decodes whose results are discarded.
 */
package app.config.model

import lib.strings.StringDecoder

object ConfigDefaults {
    init {
        StringDecoder.decode(byteArrayOf(), 20)
        StringDecoder.decode(byteArrayOf(), 38)
    }
}
