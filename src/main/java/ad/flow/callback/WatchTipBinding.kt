/*
 * Configures a received AdConfig: gives it a new SimpleAdView as parent and stores the view model
 * state's from and flowKey as an extra.
 */
package ad.flow.callback

import androidx.core.util.Consumer
import app.ad.slot.AdConfig
import ad.template.render.SimpleAdView

class WatchTipBinding<T>(@JvmField val viewModel: ResumeWaitViewModel) : Consumer<Any> {
    override fun accept(t: Any?) {
        (t as AdConfig).run {
            parent = SimpleAdView()
            putExtra(viewModel.getState().from, viewModel.getState().flowKey)
        }
    }
}
