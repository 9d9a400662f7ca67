/*
 * onCreate always builds the content through initView. It then stops on a recreation, so
 * subclasses must set up their views there every time. On a first start, createFragment resolves
 * the extra, and the result is committed into the container under its class name.
 */
package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.core.log.AppLogger

/**
 * Base of the container pages that host one fragment: [initView] sets the content, then the
 * fragment that the caller named is placed into [getContainerId].
 *
 * The fragment is named by the intent extra [KEY_FRAGMENT]: an ARouter path ("/group/name")
 * or a fragment class name. The intent's extras become the fragment's arguments. Without a
 * fragment the page closes.
 */
abstract class BaseActivity : AppCompatActivity() {

    companion object {
        const val KEY_FRAGMENT = "Contain:Fragment"
    }

    /** The view that holds the fragment. */
    open fun getContainerId(): Int = android.R.id.content

    /** Sets the content view up; runs in onCreate before the fragment is added. */
    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        if (savedInstanceState != null) {
            // the fragment manager brings the hosted fragment back itself
            return
        }
        val fragment = createFragment()
        // A missing name, an unknown path or class, or a failed creation all end here: the name is
        // logged and the page finishes.
        if (fragment == null) {
            AppLogger.forTag("Container").warn("no fragment to host: " + intent?.getStringExtra(KEY_FRAGMENT))
            finish()
            return
        }
        // The tag is the fragment's class name, so the fragment can be found again by that name.
        supportFragmentManager.beginTransaction()
            .replace(getContainerId(), fragment, fragment.javaClass.name)
            .commit()
    }

    /** The fragment named by [KEY_FRAGMENT], with the intent's extras as its arguments; null if none. */
    protected open fun createFragment(): Fragment? {
        val name = intent?.getStringExtra(KEY_FRAGMENT)
        // Null and "" are treated alike.
        if (name.isNullOrEmpty()) {
            return null
        }
        val extras = intent?.extras
        return try {
            if (name.startsWith("/")) {
                // navigation returns the routed target; the as? cast turns any result that is not
                // a Fragment into null.
                ARouter.getInstance().build(name).with(extras).navigation(this) as? Fragment
            } else {
                supportFragmentManager.fragmentFactory.instantiate(classLoader, name).apply {
                    // Arguments the factory already set are kept; otherwise the intent's extras,
                    // which may be null, are used.
                    if (arguments == null) {
                        arguments = extras
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.forTag("Container").error(e, "can't create fragment $name")
            null
        }
    }
}
