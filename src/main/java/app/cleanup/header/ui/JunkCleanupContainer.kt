/*
 * Builds a collapsible cleanup panel. onCreateView inflates and binds the layout, then wires two
 * lists through setupRecyclerView: SyncOptions rows go in classifyRecycler and TypedValue2 menu
 * entries in menuRecycler. Tapping the header flips expandedState, whose delegate swaps the arrow
 * drawable and shows or hides classifyRecycler. The clean button forwards to onRefresh, and
 * updateItem later pushes a FeedCard into matching menu entries. onCreateView must run before the
 * header is tapped or updateItem is called, because both use the lateinit binding and adapters.
 */
package app.cleanup.header.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.platform.core.base.component.holder.ComponentHolder
import app.base.kit.android.core.widget.divider.ItemDividerDecoration
import app.context.AppContext
import app.cleanup.adapter.JunkClassifyAdapter
import app.cleanup.adapter.MenuAdapter
import app.model.settings.ConnectionSettings
import app.model.settings.SyncOptions
import app.model.settings.TypedValue2
import app.cleanup.module.R
import app.cleanup.module.databinding.CleanupContainerBinding
import api.model.FeedCard
import app.protect.call.bridge.HiddenCalls
import com.vellafen.module.viewContainer.BaseViewContainer
import lib.strings.StringDecoder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapter.ItemAdapter

class JunkCleanupContainer(
    context: Context,
    val onRefresh: () -> Unit,
    val onItemToggle: (isExpand: Boolean, item: SyncOptions) -> Unit,
    val onItemSelect: (item: TypedValue2) -> Unit
) : BaseViewContainer<Any>(context) {

    lateinit var binding: CleanupContainerBinding
    var headerItem: ConnectionSettings? = null
    var items: java.util.ArrayList<SyncOptions> = java.util.ArrayList()
    var pendingCount: Int = 0
    /**
     * Starts true, meaning the list is expanded. The initial value does not run afterChange, so
     * the lateinit binding is first touched only when the header is tapped.
     */
    private var expandedState: Boolean by ArrowStateObserver(true, this)

    lateinit var headerAdapter: ItemAdapter
    private lateinit var itemsAdapter: ItemAdapter

    private class ArrowStateObserver(
        initialValue: Boolean,
        private val owner: JunkCleanupContainer
    ) : ObservableProperty<Boolean>(initialValue) {
        /**
         * Runs after every assignment, even one that keeps the same value. True shows the down
         * arrow and the list; false shows the up arrow and hides the list with GONE, so it takes
         * no space.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (newValue) {
                owner.binding.arrowIcon.setBackgroundResource(R.drawable.cleanup_icon_arrow_down)
                owner.binding.classifyRecycler.visibility = View.VISIBLE
            } else {
                owner.binding.arrowIcon.setBackgroundResource(R.drawable.cleanup_icon_arrow_up)
                owner.binding.classifyRecycler.visibility = View.GONE
            }
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, adapter: ItemAdapter) {
        // An orientation of 1 is LinearLayoutManager.VERTICAL.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = 1
        }

        // Each call builds its own decoration, so the two lists never share an instance. The
        // thickness is the density read below plus 0.5, truncated: a density of 2.75 gives 3.25,
        // which becomes 3 px.
        val decoration = DividerItemDecoration(recyclerView.context, RecyclerView.VERTICAL).apply {
            setDrawable(
                ItemDividerDecoration(
                    // one dp in pixels, rounded
                    (HiddenCalls.metricsOf(
                        byteArrayOf(),
                        85,
                        ComponentHolder.baseAppComponent.context().resources
                    ).density * 1.0f + 0.5f).toInt()
                ).apply {
                    color =
                        androidx.core.content.res.ResourcesCompat.getColor(
                            AppContext.getContext().resources,
                            R.color.cleanup_divider,
                            null
                        )
                })
        }

        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = adapter
    }

    override fun onCreateView(context: Context): View {
        // The layout is inflated with no parent, so the XML root's layout params are dropped. They
        // are set explicitly after attaching: full width, with height wrapping the content.
        val contentView =
            LayoutInflater.from(context)
                .inflate(R.layout.cleanup_tx_junk_container, null, false)
        attachRootView(contentView)
        rootView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        val viewBinding: ViewDataBinding? = DataBindingUtil.bind(rootView)
        // bind returns null for a layout without data binding, so the !! makes a mismatched layout
        // fail here instead of later.
        binding = viewBinding!! as CleanupContainerBinding

        headerAdapter = ItemAdapter()
        itemsAdapter = ItemAdapter()

        // Each adapter picks its row renderer by item class. Both click listeners get a reference
        // to this container.
        headerAdapter.register(SyncOptions::class, JunkClassifyAdapter().apply {
            itemClickListener = CheckToggleItemClickListener(this@JunkCleanupContainer)
        })
        itemsAdapter.register(TypedValue2::class, MenuAdapter().apply {
            itemClickListener = ItemClickDispatcher(this@JunkCleanupContainer)
        })

        setupRecyclerView(binding.classifyRecycler, headerAdapter)
        setupRecyclerView(binding.menuRecycler, itemsAdapter)

        binding.headerLayout.setOnClickListener {
            expandedState = !expandedState
        }

        binding.cleanButton.apply {
            setOnClickListener { onRefresh() }
            text = StringDecoder.decode(byteArrayOf(), 202)
            HiddenCalls.callFloat(byteArrayOf(), 140, this, 0.5f)
            // This must come after setOnClickListener, which makes a view clickable again.
            // Reversing the order would leave the button tappable.
            isClickable = false
        }

        return rootView
    }

    /**
     * Sets option on every menu entry whose type equals clickEvent, then redraws the whole list.
     * For example, clickEvent 3 over types 1, 3, 3 updates the last two entries, and even no match
     * still triggers the refresh.
     */
    fun updateItem(clickEvent: Int, option: FeedCard) {
        (itemsAdapter.items as List<TypedValue2>).forEach {
            if (clickEvent == it.type) {
                it.option = option
            }
        }

        itemsAdapter.notifyDataSetChanged()
    }
}
