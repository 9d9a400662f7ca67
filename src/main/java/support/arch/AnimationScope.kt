package support.arch

import androidx.lifecycle.MutableLiveData
import app.animation.tween.AnimationState

/** The animation's state holder that a tween hands its set-up callback (BaseAnimation.subject). */
typealias AnimationScope = MutableLiveData<AnimationState>?
