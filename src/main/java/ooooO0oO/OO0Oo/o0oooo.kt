package ooooO0oO.OO0Oo

import java.nio.charset.Charset

/** Kotlin's Charsets.UTF_8 under a made-up name (called fully qualified by the tabbed news page and the alive count). */
object o0oooo {
    @JvmField
    val o0oooo: Charset = Charsets.UTF_8
}
