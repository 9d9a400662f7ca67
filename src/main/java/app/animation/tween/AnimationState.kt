/*
 * Describes the lifecycle events a tween reports through its subject. Each subclass of the sealed
 * AnimationState answers the three flag queries with fixed results, so callers can branch on
 * isStarted, isEnded and isValue instead of checking types. Only ValueState carries a name, which
 * ValueAnimatorTween fills with a formatted animated value. StartedState and EndedState carry the
 * Animator that raised the event.
 */
package app.animation.tween

import android.animation.Animator

sealed class AnimationState(
    val name: String? = null,
    val animator: Animator? = null
) {
    class ValueState(name: String) : AnimationState(name = name) {
        val hasValue: Boolean = true

        override fun isStarted(): Boolean {
            return false
        }

        override fun isEnded(): Boolean {
            return false
        }

        override fun isValue(): Boolean {
            return hasValue
        }
    }

    class RepeatedState : AnimationState() {
        override fun isStarted(): Boolean {
            return false
        }

        override fun isEnded(): Boolean {
            return false
        }

        override fun isValue(): Boolean {
            return false
        }
    }

    /**
     * RepeatedState and CancelledState both return false for all three flags, so they can be told
     * apart only by their type.
     */
    class CancelledState : AnimationState() {
        override fun isStarted(): Boolean {
            return false
        }

        override fun isEnded(): Boolean {
            return false
        }

        override fun isValue(): Boolean {
            return false
        }
    }

    class EndedState(animator: Animator) : AnimationState(animator = animator) {
        override fun isStarted(): Boolean {
            return false
        }

        override fun isEnded(): Boolean {
            return true
        }

        override fun isValue(): Boolean {
            return false
        }
    }

    class StartedState(animator: Animator) : AnimationState(animator = animator) {
        override fun isStarted(): Boolean {
            return true
        }

        override fun isEnded(): Boolean {
            return false
        }

        override fun isValue(): Boolean {
            return false
        }
    }

    abstract fun isStarted(): Boolean

    abstract fun isEnded(): Boolean

    abstract fun isValue(): Boolean
}
