/*
 * Top-level helpers that reach the Application through AppComponentHolder and derive its resources
 * and application context, plus a lookup that unwraps a Context to a FragmentActivity.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import app.base.core.di.component.holder.AppComponentHolder

/**
 * FragmentActivity is checked before ContextWrapper because an activity is itself a wrapper; only
 * one baseContext level is unwrapped.
 */
fun getFragmentActivity(context: Context): FragmentActivity? {
    return when (context) {
        is FragmentActivity -> context
        is ContextWrapper -> context.baseContext as? FragmentActivity
        else -> null
    }
}

fun getApplication(): Application = AppComponentHolder.baseAppComponent.application()

fun getResources(): Resources = getApplication().resources

fun getApplicationContext(): Context = getApplication().applicationContext
