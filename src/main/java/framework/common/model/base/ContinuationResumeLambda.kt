package framework.common.model.base

import android.content.Context
import androidx.lifecycle.ViewModel
import app.base.core.di.component.holder.AppComponentHolder

/** A ViewModel that works with the application context. */
abstract class ContinuationResumeLambda : ViewModel() {

    fun getContext(): Context = AppComponentHolder.baseAppComponent.context()
}
