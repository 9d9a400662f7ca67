package landing.content

/** What the result page keeps about taps on the scenes it recommends. */
object LandingConstants {
    /** Position of the recommended scene tapped last. */
    var clickIndex = 0
}
