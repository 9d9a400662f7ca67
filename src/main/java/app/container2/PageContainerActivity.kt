/*
 * Hosts one fragment in an activity reached through the route annotation. prepare() takes the
 * fragment from the default SceneFormatter store or, failing that, builds it by reflection from
 * the class name in this activity's meta-data, and returns whether a fragment was obtained.
 * onCreate sends both toolbar navigation and system back to popOrFinish. It then either reports
 * failure through onPrepareFailed or places the fragment into containerId. The fragment field
 * written by prepare() is what onCreate commits, so prepare() must have run before that step.
 */
package app.container2

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.foundation.base.app.ui.R
import com.foundation.base.app.ui.activity.RouteRequest
import com.foundation.base.app.ui.scene.SceneFormatter
import app.core.log.AppLogger

@Route(path = "/base/page/container")
open class PageContainerActivity : RouteRequest() {
    override fun onInit() {
    }

    companion object {
        @JvmStatic
        fun popOrFinish(activity: PageContainerActivity) {
            val supportFragmentManager = activity.supportFragmentManager
            if (supportFragmentManager.backStackEntryCount > 0) {
                activity.supportFragmentManager.popBackStack()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * The view id the fragment replaces into. It defaults to the window content view and must be
     * changed before onCreate commits the transaction.
     */
    var containerId = android.R.id.content
    /**
     * Set by prepare(). It stays null when neither the store nor the meta-data yields a Fragment.
     */
    var fragment: Fragment? = null
    override fun prepare(): Boolean {
        // A fragment may be handed over through the shared store; otherwise it is
        // instantiated from the class name in this activity's meta-data.
        val scene = SceneFormatter.formatterDefault().get("Contain:Fragment")
        // A missing stored value, or one that is not a Fragment, becomes null through the safe
        // cast, and that null triggers the meta-data fallback.
        this.fragment = scene as? Fragment
        if (this.fragment == null) {
            val now = System.currentTimeMillis()
            val packageManager = packageManager
            var activityInfo: ActivityInfo? = null
            // Any exception from the lookup is swallowed, which leaves activityInfo null so that
            // no class name is found below.
            try {
                activityInfo = packageManager.getActivityInfo(ComponentName(this, javaClass), PackageManager.GET_META_DATA)
            } catch (e: Exception) {
            }
            val metaData = activityInfo?.metaData
            val fragmentName = metaData?.getString("Contain:Fragment")
            // A null or empty name skips instantiation, so fragment stays null and prepare()
            // returns false.
            if (!fragmentName.isNullOrEmpty()) {
                // Requires a public no-argument constructor. A missing class, missing constructor
                // or failed construction is swallowed, and a non-Fragment instance is dropped by
                // the cast.
                try {
                    val cls = Class.forName(fragmentName)
                    val constructor = cls.getConstructor()
                    val instance = constructor.newInstance()
                    fragment = instance as? Fragment
                } catch (e: Exception) {
                }
            }
            // Elapsed milliseconds for the whole fallback. For example, a start of 1000 and an end
            // of 1012 logs "cost: 12".
            val cost = System.currentTimeMillis() - now
            AppLogger.forTag("timeUsage").debug("[CreateFragment] cost: $cost")
        }
        return fragment != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.action_bar)
        toolbar?.setNavigationOnClickListener {
            popOrFinish(this@PageContainerActivity)
        }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popOrFinish(this@PageContainerActivity)
            }
        })
        if (!prepared) {
            onPrepareFailed()
        } else {
            // Runs only on a fresh start. After recreation the FragmentManager restores its
            // fragments itself, so replacing again would add a second copy. The fragment's class
            // name is used as its tag.
            fragment?.takeIf { savedInstanceState == null }?.let { target ->
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(containerId, target, target.javaClass.name)
                transaction.commit()
            }
        }
    }
}
