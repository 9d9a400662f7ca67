package app.console.fragment

// Callback that ignores the value it receives.
internal object IgnoreIntLambda : (Int) -> Unit {
    override fun invoke(unused: Int) {}
}
