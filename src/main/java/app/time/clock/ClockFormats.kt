/*
 * Holds the three mutable format patterns that ClockController passes to DateFormat.format.
 */
package app.time.clock

internal class ClockFormats {
    var primaryFormat = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 22)
    var secondaryFormat = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 144)
    var detailFormat = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 223)
}
