package app.ad.ui

import app.base.log.Logs
import app.util.text.TextCipher

object Defaults {
    val tag = Logs.forTag(TextCipher.decode(byteArrayOf(), 43))
}
