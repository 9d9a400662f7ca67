/*
 * Base for tab fragments whose layout is one container binding with an optional tab strip.
 * createBinding sets the strip's visibility from shouldShowTabs(). On first visibility, the
 * fragment logs its key and configures the container. It then asks the activity-scoped view model
 * to load data for getTabKey(), passing a consumer that wraps this fragment.
 */
package app.dialog.tabs.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.common.ui.base.fragment.ad.BaseAdFragment
import app.open.main.databinding.OpenFragmentTabContainerBinding
import app.open.main.util.AdStatusNotifier
import app.util.text.codec.bytes.ByteStringDecoder
import app.text.StringHelper
import o00ooo.oo0OoOOO.o0oooo

/**
 * Base fragment for tab content loaded by its tab key.
 */
abstract class BaseTabFragment : BaseAdFragment<OpenFragmentTabContainerBinding>() {

    companion object {
        private const val DEFAULT_TAB_INDEX = 0

        init {
            o0oooo.oOOoOo00(byteArrayOf(), 49)
        }
    }

    /**
     * Scoped to the host activity, so sibling tab fragments share one TabContainerViewModel; the
     * lazy delegate defers requireActivity(), which throws before attachment.
     */
    private val viewModel: TabContainerViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(TabContainerViewModel::class.java)
    }

    /**
     * Called twice on first show, once for the log and once for the load, so it should return the
     * same value both times.
     */
    protected abstract fun getTabKey(): String

    /**
     * Defaults to hiding the tab strip; override it to return true to show the strip.
     */
    protected open fun shouldShowTabs(): Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = OpenFragmentTabContainerBinding.inflate(inflater, container, false)
        // Visibility is decided once at inflation, so changing the answer later has no effect on
        // an existing view.
        if (shouldShowTabs()) {
            binding.tabs.visibility = View.VISIBLE
        } else {
            binding.tabs.visibility = View.GONE
        }
        return binding
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        AdStatusNotifier.log(
            source = ByteStringDecoder.decode(byteArrayOf(), 150),
            msg = ByteStringDecoder.decode(byteArrayOf(), 150) + getTabKey()
        )
        // Runs once on first visibility, ahead of the data request.
        setupTabContainer()

        // Load the content for this tab key
        viewModel.loadData(
            requireActivity(),
            getTabKey(),
            FragmentContentConsumer<Any>(this)
        )
    }

    internal fun setupTabContainer() {
        // The cast holds because createBinding returns an OpenFragmentTabContainerBinding.
        val container = (binding as OpenFragmentTabContainerBinding).vpContainer
        StringHelper.applyToView(byteArrayOf(), 127, container, 0)
    }

}
