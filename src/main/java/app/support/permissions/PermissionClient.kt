/*
 * request answers true at once when every permission is already granted. Otherwise it adds a
 * RequestFragment with no view: its onCreate launches the system request, and its result callback
 * emits the answer, completes and removes the fragment. Each subscription runs the create block
 * again and adds its own fragment.
 */
package app.support.permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable

/** Asks [activity]'s user for runtime permissions. */
class PermissionClient(private val activity: FragmentActivity) {

    /**
     * Emits true once if every one of [permissions] is granted (at once when they already are),
     * false if any is refused, then completes.
     */
    fun request(vararg permissions: String): Observable<Boolean> {
        // Checked when request is called, not when the Observable is subscribed to. An empty
        // permission list also counts as all granted.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            return Observable.just(true)
        }
        return Observable.create { emitter ->
            val fragment = RequestFragment()
            fragment.arguments = Bundle().apply { putStringArray(ARG_PERMISSIONS, arrayOf(*permissions)) }
            fragment.onResult = { granted ->
                emitter.onNext(granted)
                emitter.onComplete()
            }
            // commitNow runs at once, so the fragment is attached before subscribe returns; the
            // state-loss form does not throw after the activity's state is saved.
            activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        }
    }

    /** A fragment without a view that asks for its permissions once, reports the answer and leaves. */
    class RequestFragment : Fragment() {

        var onResult: ((Boolean) -> Unit)? = null

        /**
         * Registered as a field so it exists before the fragment starts, which the Activity Result
         * API requires.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val callback = onResult
            onResult = null
            // An empty result map counts as refused, not as all granted.
            callback?.invoke(result.isNotEmpty() && result.values.all { it })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val permissions = arguments?.getStringArray(ARG_PERMISSIONS)
            // Launching only on a fresh create keeps a recreated fragment from asking again.
            if (savedInstanceState == null && permissions != null) {
                launcher.launch(permissions)
            }
        }
    }

    companion object {
        private const val TAG = "PermissionClient"
        private const val ARG_PERMISSIONS = "permissions"
    }
}
