/*
 * Runs the start-up sequence. A timeout coroutine and SplashAdLoader race to end the splash, and
 * both paths lead to onSplashEnd, which a flag limits to one run. From there the user goes
 * straight on if PermissionUtils reports an earlier hint, or else through the consent flow, where
 * a refusal closes the page. openMain hands the launch intent to LinkRouter and finishes this
 * activity, so the splash never stays underneath.
 */
package app.ui.launch

import ad.common.core.manager.SdkContext
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.main.LinkRouter
import app.open.main.permission.util.PermissionUtils
import app.permission.request.PermissionRequester
import com.aimandroidfnl.dmkctsbanana.R
import kotlinx.coroutines.launch
import ui.splash.viewmodel.SplashViewModel
import ui.splash.viewmodel.loadTimeout

/**
 * The launcher page: shows the splash (its ad, and the progress of [SplashViewModel] towards
 * [SPLASH_TIMEOUT]) until the ad is over or the time is up with no ad on screen; then, until the
 * user has agreed once, the consent dialogs of [PermissionRequester]; then the home page.
 */
class LaunchActivity : AppCompatActivity() {

    private val viewModel by lazy { ViewModelProvider(this).get(SplashViewModel::class.java) }
    private lateinit var adLoader: SplashAdLoader
    private var splashEnded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.launch_activity)
        val progressBar = findViewById<ProgressBar>(R.id.launch_progress)
        // The progress value from the view model is converted with toInt before it reaches the
        // bar.
        viewModel.progress.observe(this) { progressBar.progress = it.toInt() }
        SdkContext.getInstance().setActivity(this)
        // onSplashEnd is the loader's only end callback, so every way the loader finishes arrives
        // here.
        adLoader = SplashAdLoader(this, findViewById(R.id.launch_ad_container)) { onSplashEnd() }
        // Once the timeout passes, the splash ends only if no ad is on screen. An ad that is
        // showing ends the splash itself when it closes. The job is kept in the view model so
        // onSplashEnd can cancel it.
        viewModel.job = lifecycleScope.launch {
            viewModel.loadTimeout(SPLASH_TIMEOUT)
            if (!adLoader.adShowing) adLoader.end()
        }
        // The loader starts only after viewModel.job is set. A source that ends at once can
        // therefore still cancel the timer in onSplashEnd.
        adLoader.start()
    }

    override fun onDestroy() {
        // The splash is over for a page that goes away, whatever still loads.
        splashEnded = true
        // end() runs onSplashEnd, which returns at once because splashEnded is already set, so a
        // destroyed page opens nothing next.
        if (::adLoader.isInitialized) adLoader.end()
        super.onDestroy()
    }

    private fun onSplashEnd() {
        // Both the timer and the loader can lead here, so the flag keeps the next page from being
        // opened twice.
        if (splashEnded) return
        splashEnded = true
        // Cancelling the timer stops it from calling the loader's end after the splash has moved
        // on.
        viewModel.job?.cancel()
        if (PermissionUtils.getInstance().isHinted()) {
            openMain()
        } else {
            // A refusal finishes this page without opening the home page.
            PermissionRequester.requestPermissionFlow(this) { agreed -> if (agreed) openMain() else finish() }
        }
    }

    /** Opens the home page with the link the app was opened with, and runs the start-up check. */
    private fun openMain() {
        LinkRouter().run {
            handleDeepLink(this@LaunchActivity, intent)
            scheduleStartupCheck(applicationContext, intent)
        }
        // Finishing takes the launch page off the back stack, so going back does not return to the
        // splash.
        finish()
    }

    companion object {
        /** The longest the splash waits for an ad, in ms. */
        const val SPLASH_TIMEOUT = 5000L
    }
}
