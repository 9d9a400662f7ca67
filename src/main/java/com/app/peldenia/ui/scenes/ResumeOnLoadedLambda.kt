/*
 * Resumes the continuation through the activity's resumeOnLoaded only when invoked with true;
 * false leaves it suspended.
 */
package com.app.peldenia.ui.scenes

import host.loader.entry.ScenesContainerActivity
import kotlin.coroutines.Continuation

class ResumeOnLoadedLambda(val viewModel: AdLoadingViewModel, val continuation: Continuation<Boolean>) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            ScenesContainerActivity.resumeOnLoaded(viewModel.activity, continuation)
        }
    }
}
