/*
 * Starts from a TypedBundle extra whose type picks a scene from ScenesManager; a missing extra or
 * an unknown scene closes the activity at once. Both ad models receive the scene and this
 * activity, then the AdLoadingViewModel2 instance, used as AdStatusNotifier, gets the ad name and
 * runs the scene with scenes_container inside lifecycleScope. A true result shows
 * LandingNewsFragment in that same container, and false finishes. resumeOnLoaded lets a suspended
 * caller wait on that model's loading state through an AdLoadingObserver, which it keeps in
 * loadingObserver.
 */
package host.loader.entry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.clean.process.FragmentSwitcher
import app.parcel.model.TypedBundle
import app.scenes.landing.BaseSceneLanding
import app.scenes.landing.news.LandingNewsFragment
import com.aimandroidfnl.dmkctsbanana.R
import com.app.peldenia.ui.scenes.AdLoadingObserver
import com.app.peldenia.ui.scenes.AdLoadingViewModel
import com.app.peldenia.ui.scenes.AdLoadingViewModel2
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory
import com.app.peldenia.ui.scenes.AdStatusNotifier
import com.vellafen.peldenia.manager.scenes.ScenesManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/**
 * Runs a scene: the scene's steps page (its animation and steps, with the scene's ad over it when
 * one is ready), then its result page. Started by BaseSceneLanding.openLanding with a [TypedBundle].
 */
class ScenesContainerActivity : AppCompatActivity() {

    /**
     * Set in onCreate only once a scene was found; reading it before then throws.
     */
    lateinit var scene: BaseSceneLanding

    /** The view the ad is shown from. */
    val adFragment: Lazy<View> = lazy { findViewById<View>(R.id.scenes_ad_container) }

    var loadingObserver: Observer<Boolean>? = null

    /** Set when the steps page finished while the ad was still on: [loadResult] is its result. */
    var loaded: Boolean? = null

    var loadResult = false

    /**
     * One provider for this activity, so get answers the same instance for a model class on every
     * call.
     */
    private val models by lazy { ViewModelProvider(this, AdLoadingViewModelFactory()) }

    /** Closes the scene (the hotspot page's back button). */
    fun finishPage() = finish()

    /**
     * Casts the AdLoadingViewModel2 instance to AdStatusNotifier; a factory product of another
     * type would throw ClassCastException.
     */
    fun getAdViewModel(): AdStatusNotifier = models.get(AdLoadingViewModel2::class.java) as AdStatusNotifier

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? gives null for a missing or wrong-typed extra, which the check below turns into
        // finish.
        val bundle = intent.getSerializableExtra(EXTRA_BUNDLE) as? TypedBundle
        val landing = bundle?.let { ScenesManager.instance.getScene(it.type) }
        if (landing == null) {
            finish()
            return
        }
        scene = landing
        setContentView(R.layout.scenes_activity_container)
        // The header and content pages ask for the model under either class.
        for (modelClass in listOf(AdLoadingViewModel::class.java, AdLoadingViewModel2::class.java)) {
            models.get(modelClass).also {
                it.landing = landing
                it.activity = this
            }
        }
        val model = getAdViewModel()
        // bundle is non-null here: a null bundle gave a null landing, which returned above.
        model.setAdName(bundle.adName)
        val container = findViewById<ViewGroup>(R.id.scenes_container)
        // Cancelled when the activity is destroyed, together with the suspended runScene.
        lifecycleScope.launch {
            if (model.runScene(container)) {
                FragmentSwitcher.showFragment(supportFragmentManager, LandingNewsFragment(), container.id, "")
            } else {
                finish()
            }
        }
    }

    companion object {
        private const val EXTRA_BUNDLE = "scene_bundle"

        @JvmStatic
        fun startActivity(context: Context, bundle: TypedBundle) {
            val intent = Intent(context, ScenesContainerActivity::class.java).putExtra(EXTRA_BUNDLE, bundle)
            // A non-Activity context has no task to join, so Android needs NEW_TASK to start one.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun getAdStatusNotifier(activity: ScenesContainerActivity): AdStatusNotifier = activity.getAdViewModel()

        /** Shows the ad once the loading state turns on, and resumes [continuation] when both are done. */
        @JvmStatic
        fun resumeOnLoaded(activity: ScenesContainerActivity, continuation: Continuation<Boolean>) {
            // Observed with the activity as owner, so it stops getting updates once the activity
            // is destroyed.
            val observer = AdLoadingObserver<Boolean>(activity, continuation)
            activity.loadingObserver = observer
            getAdStatusNotifier(activity).loadingState.observe(activity, observer)
        }
    }
}
