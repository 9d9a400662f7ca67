package util.text.number.parse

/** The text as a Float, or null when it is not a number. */
fun String.parseFloatOrNull(): Float? = trim().toFloatOrNull()
