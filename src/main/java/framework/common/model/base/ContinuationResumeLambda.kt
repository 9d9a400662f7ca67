/*
 * Gives subclasses the app context from AppComponentHolder. When the model is cleared, a subclass
 * that also implements AppConfig gets putCall before the ViewModel's own onCleared runs.
 */
package framework.common.model.base

import android.content.Context
import androidx.lifecycle.ViewModel
import app.base.core.di.component.holder.AppComponentHolder
import app.lifecycle.AppConfig

/** Base of the lock screen's view models: gives the app's context and stops an [AppConfig] part when cleared. */
abstract class ContinuationResumeLambda : ViewModel() {

    fun getContext(): Context = AppComponentHolder.baseAppComponent.context

    override fun onCleared() {
        (this as? AppConfig)?.putCall()
        super.onCleared()
    }
}
