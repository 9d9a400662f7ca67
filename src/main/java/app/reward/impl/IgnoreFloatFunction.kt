package app.reward.impl

// Accepts a float value and does nothing with it.
object IgnoreFloatFunction: (Float) -> Unit {
    override fun invoke(value: Float) {

    }
}
