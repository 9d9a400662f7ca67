package app.ad.ui

import app.base.log.Logs
import app.support.text.codec.cipher.TextCipher

object Defaults {
    val tag = Logs.forTag(TextCipher.decode(byteArrayOf(), 43))
}
