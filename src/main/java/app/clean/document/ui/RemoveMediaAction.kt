/*
 * Holds the page to update; Step, as an inner class, keeps a field pointing at its own action and
 * so reaches that page.
 */
package app.clean.document.ui

import app.ui.base2.BaseLoadingFragment

/** The page that a remove callback updates; [RemoveMediaCoroutine] reaches it through a [Step]. */
class RemoveMediaAction(@JvmField val fragment: BaseLoadingFragment) {

    inner class Step {
        @JvmField val `this$0`: RemoveMediaAction = this@RemoveMediaAction
    }
}
