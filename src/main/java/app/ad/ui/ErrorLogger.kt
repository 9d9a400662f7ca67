package app.ad.ui

// Swallows the error.
object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {}
}
