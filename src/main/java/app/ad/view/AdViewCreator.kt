/*
 * Builds the on-screen view for one ad. It loads the ad's data and picks a view creator. That
 * creator's view is wrapped in an AdContainerLayout carrying the data's margin, padding and
 * position. Subclasses supply the data through loadViewData and react through isLoaded once the
 * container gets its first layout.
 */
package app.ad.view

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.ads.adapter.AdViewContainer
import app.ad.base.VimediaAdListener
import app.ad.view.model.AdViewData
import app.events.click.ViewCreator
import com.vellafen.apiimpl.ad.widget.AdContainerLayout
import common.ad.render.AdRequest
import common.ad.render.FallbackViewCreator
import lib.strings.StringDecoder
import java.lang.ref.SoftReference

abstract class AdViewCreator {

    /**
     * Held softly, so the view can be reclaimed under memory pressure. Readers must handle a null
     * get().
     */
    var container: SoftReference<View>? = null

    /**
     * Fails with an exception if the chain has no context. A missing activity, or one that is not
     * a FragmentActivity, only means loadViewData gets a null lifecycle owner.
     */
    @Throws(Exception::class)
    fun createView(adId: String, chain: AdViewContainer, adClickHandler: ViewCreator?, weakListener: VimediaAdListener): View {
        val context: Context = chain.getContext() ?: throw Exception(StringDecoder.decode(byteArrayOf(), 64))
        val activity: Activity? = chain.getActivity()
        val lifecycleOwner = if (activity is FragmentActivity){
            activity
        }else {
            null
        }
        val adViewData: AdViewData = loadViewData(context, adId, lifecycleOwner, weakListener)
        // Position 4 always uses the fallback creator, otherwise the given handler is preferred
        val creator: ViewCreator = if (adViewData.position == 4) {
            FallbackViewCreator()
        } else {
            adClickHandler ?: AdRequest()
        }
        // A newly constructed layout has not been laid out, so the listener branch below is the
        // usual path.
        val layout = AdContainerLayout(context)
        if (layout.isLaidOut && !layout.isLayoutRequested) {
            isLoaded()
        } else {
            layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so isLoaded fires once, on the first
                    // layout pass, and not on later resizes.
                    view.removeOnLayoutChangeListener(this)
                    isLoaded()
                }

            })
        }
        val view = creator.createView(context, layout, adViewData)
        // Moves the created view's padding onto the container and clears it on the child, so the
        // inset is applied once, not twice. For example, a child padded 8/8/8/8 leaves the
        // container at 8/8/8/8 and the child at 0.
        layout.setPadding(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom)
        view.setPadding(0, 0, 0, 0)
        val margin = adViewData.margin
        val padding = adViewData.padding
        val position = adViewData.position
        layout.margin = margin
        layout.padding = padding
        layout.position = position
        layout.weight = 1F
        layout.addView(view)
        // Callers get the wrapping container, not the creator's view.
        return layout
    }

    abstract fun loadViewData(context: Context, id: String, lifecycleOwner: LifecycleOwner?, listener: VimediaAdListener): AdViewData

    abstract fun getType(): String

    abstract fun isLoaded(): Boolean

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 200)
        }
    }
}
