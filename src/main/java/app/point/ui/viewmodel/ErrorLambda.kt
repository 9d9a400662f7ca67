package app.point.ui.viewmodel

// Errors of the permission request are ignored
internal object ErrorLambda : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
