package app.envelope.test.observer

import android.view.animation.Animation
import com.vellafen.peldenia.ui.scenes.model.envelopetest.EnvelopeTestFragment
import java.util.Objects

internal class EnvelopeAnimationListener(
    private val fragment: EnvelopeTestFragment
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        // Fails fast if the fragment's page state is missing.
        Objects.requireNonNull(fragment.pages)
    }

    override fun onAnimationEnd(animation: Animation) {
        // Fails fast if the fragment's page state is missing.
        Objects.requireNonNull(fragment.pages)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
