/*
 * Holds a shared logger obtained from AppLogger for a tag decoded when the object loads.
 */
package app.ad.ui

import app.core.log.AppLogger as Logs
import app.support.text.codec.cipher.TextCipher

object Defaults {
    val tag = Logs.forTag(TextCipher.decode(byteArrayOf(), 43))
}
