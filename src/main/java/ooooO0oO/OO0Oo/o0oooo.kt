package ooooO0oO.OO0Oo

// Called as the compiled form of kotlin.text.Charsets (o0oooo = UTF_8).
object o0oooo {
    @JvmField
    val o0oooo: java.nio.charset.Charset = Charsets.UTF_8
}
