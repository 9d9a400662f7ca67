/*
 * Keeps one DialogArgs per fragment in a weak map, so state set through getArgs stays between
 * calls and goes away with the fragment.
 */
package app.ad.dialog

import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The state of an [AdDialogFragment] that its consumers read and set next to its [AdDialogFragment.Config]:
 * the ad code and type that its ad request carries as extras (none unless set), whether its ad opened,
 * and whether its close button closes it (the config's closeable).
 */
class DialogArgs internal constructor(fragment: AdDialogFragment) {

    /**
     * Weak because the map holds its values strongly; a strong reference from a value back to its
     * key fragment would keep that entry forever.
     */
    private val fragmentRef = WeakReference(fragment)

    var adsCode: String? = null

    var adsType: String? = null

    var adShown: Boolean = false

    /** True when the close button may close the dialog. */
    val closeable: Boolean
        get() = fragmentRef.get()?.args?.closeable ?: false

    companion object {
        private val states = WeakHashMap<AdDialogFragment, DialogArgs>()

        @JvmStatic
        fun of(fragment: AdDialogFragment): DialogArgs = synchronized(states) {
            // Synchronized, so two threads asking for the same fragment at once get the same
            // instance.
            states.getOrPut(fragment) { DialogArgs(fragment) }
        }
    }
}

/** The state of [fragment] kept beside its config. */
fun AdDialogFragment.Companion.getArgs(fragment: AdDialogFragment): DialogArgs = DialogArgs.of(fragment)
