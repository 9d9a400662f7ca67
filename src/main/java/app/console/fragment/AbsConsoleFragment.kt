/*
 * Shows a console panel whose rows are console items in a RecyclerView, with each row's text
 * filled in asynchronously after the list appears. Subclasses supply loadItems and
 * getRecyclerView. onActivityCreated loads the items in lifecycleScope, builds ConsoleAdapter,
 * sets up the list and then starts checkState for each item. Items registered through addItem
 * carry their list index and itemChangedCallback, so a finished check refreshes only that row
 * through the lateinit adapter.
 */
package app.console.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.console.core.adapter.BaseConsoleAdapter
import app.base.ui.console.core.adapter.BaseConsoleViewHolder
import app.base.core.di.component.holder.AppComponentHolder
import app.lib.common.base.util.screen.ScreenInfo
import app.common.base.widget.divider.ColorDividerDrawable as ItemDividerDecoration
import app.base.ui.console.fragment.BaseConsoleFragment
import app.console.ui.props.databinding.ConsoleItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.util.Consumer
import lib.common.util.ext.dp

abstract class AbsConsoleFragment : BaseConsoleFragment() {

    abstract class ConsoleItem(var title: CharSequence) {
        /**
         * Stays -1 until addItem sets it to the item's index in the list; the change callback
         * passes this value to notifyItemChanged.
         */
        var position = -1
        var text: CharSequence = ""
        var tag: String = ""
        val appContext: Context
            get() = AppComponentHolder.baseAppComponent.context()
        var callback: Consumer<ConsoleItem>? = null
        abstract suspend fun checkState()
        open fun onItemClick(context: Context?, position: Int) {
        }
    }

    class ConsoleViewHolder(binding: ConsoleItemBinding)
        : BaseConsoleViewHolder(binding), View.OnClickListener {
        override fun bind(data: Any, position: Int) {
            bindItem(data as ConsoleItem)
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // NO_POSITION comes back while the holder has no current adapter position, so such
            // clicks are dropped instead of reaching an item with a bogus index.
            if (position == RecyclerView.NO_POSITION) return
            (binding as ConsoleItemBinding).item?.onItemClick(v?.context, position)
        }

        fun bindItem(item: ConsoleItem) {
            (binding as ConsoleItemBinding).item = item
            (binding as ConsoleItemBinding).itemLayout.setOnClickListener(this)
            (binding as ConsoleItemBinding).executePendingBindings()
        }
    }

    class ConsoleAdapter(context: Context, itemList: List<ConsoleItem>)
        : BaseConsoleAdapter<ConsoleViewHolder, ConsoleItem>(context, itemList) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ConsoleItemBinding.inflate(inflater, parent, false)
            return ConsoleViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ConsoleViewHolder
            // A null item leaves the holder unbound rather than failing on the cast.
            val data = getItem(position) as ConsoleItem? ?: return
            holder.bindItem(data)
        }
    }

    abstract class SimpleConsoleItem(title: CharSequence)
        : ConsoleItem(title) {
        override suspend fun checkState() {
            // Only fetchText runs on the IO dispatcher; withContext resumes on the caller's
            // dispatcher, so text is assigned and the callback fires back in the launching
            // coroutine's context.
            text = withContext(Dispatchers.IO) { fetchText() }
            callback?.accept(this)
        }

        abstract suspend fun fetchText(): CharSequence
    }

    lateinit var adapter: BaseConsoleAdapter<ConsoleViewHolder, ConsoleItem>

    // 48 dp margin; falls back to 48 px while no context is attached
    override fun contentWidth(): Int = ScreenInfo.width() - (context?.let { dp(it, 48) } ?: 48)
    /**
     * For example, a 2000 px tall screen gives 1700 px.
     */
    override fun contentHeight(): Int = (ScreenInfo.height() * 0.85f).toInt()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleScope.launch {
            val items = loadItems()
            adapter = ConsoleAdapter(requireContext(), items)
            getRecyclerView().apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@AbsConsoleFragment.adapter
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                        .apply {
                            setDrawable(ItemDividerDecoration(1).apply {
                                color = 0xffe9e9e9.toInt()
                            })
                        }
                )
            }
            // Each item gets its own coroutine, so a slow fetch does not hold back the others.
            // These start only after adapter is assigned, because the change callback reads it.
            items.forEach { lifecycleScope.launch { it.checkState() } }
        }
    }

    // Registers the item so that a finished state check refreshes its row
    fun addItem(list: MutableList<ConsoleItem>, item: ConsoleItem) {
        // The position equals the index the item is about to take; for example, an item added to a
        // list of size 2 gets position 2.
        item.position = list.size
        item.callback = itemChangedCallback
        list.add(item)
    }

    val itemChangedCallback = object : Consumer<ConsoleItem> {
        override fun accept(item: ConsoleItem?) {
            // A null item is ignored; otherwise only the row at the item's stored position is
            // redrawn.
            item?.apply { adapter.notifyItemChanged(item.position) }
        }
    }

    abstract suspend fun loadItems(): ArrayList<ConsoleItem>
    abstract fun getRecyclerView(): RecyclerView
}
