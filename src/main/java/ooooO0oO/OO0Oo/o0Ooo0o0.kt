package ooooO0oO.OO0Oo

// Called as the compiled form of String.endsWith(suffix, ignoreCase) with its defaults mask.
object o0Ooo0o0 {
    fun o0OO0o0o(text: String, suffix: String, ignoreCase: Boolean, mask: Int): Boolean =
        text.endsWith(suffix, ignoreCase)
}
