package app.lib.text.builder

// A builder that starts with the given char.
fun startBuilder(c: Char): StringBuilder = StringBuilder().append(c)
