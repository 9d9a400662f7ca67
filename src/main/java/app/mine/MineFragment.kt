/*
 * Builds the Mine tab's list. A view model scoped to the fragment supplies the saved menu or the
 * default from the string array, and an ItemAdapter renders menu, apk and detail rows. Clicks
 * become MenuItemAction calls. Two observers tied to the view's lifecycle keep the list current:
 * count changes redraw one menu row, and login changes put the account rows ahead of the menu.
 */
package app.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.mine.menu.AdActionHandler
import app.mine.menu.MenuItemAction
import app.mine.menu.ViewModelFactory
import app.mine.menu.account.login.WxLoginManager
import app.mine.menu.adapter.ApkItemDelegate
import app.mine.menu.adapter.MenuDetailDelegate
import app.mine.menu.adapter.MenuItemDelegate
import app.mine.menu.model.MenuDefaultItem
import app.mine.menu.model.MenuItem
import app.mine.menu.model.TypedString
import app.ui.base2.BaseRecyclerAdapter

/** The home page's Mine tab: the signed-in WeChat account's rows, then the menu that [AdActionHandler] acts on. */
class MineFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mine_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val handler = ViewModelProvider(this, ViewModelFactory())[AdActionHandler::class.java]
        // A null load or a null item list falls back to defaultMenu.
        val menu = handler.lazyHolder.lazyValue.value.load()?.items ?: defaultMenu()
        // The handler is given the same list that the adapter first shows.
        handler.pendingList = menu
        val menuDelegate = MenuItemDelegate()
        // Each click builds a MenuItemAction from the handler, activity, view, position and item,
        // then invokes it.
        menuDelegate.itemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<MenuItem> {
            override fun onItemClick(view: View, position: Int, item: MenuItem) =
                MenuItemAction(handler, requireActivity(), view, position, item).invoke()
        }
        val adapter = ItemAdapter()
        adapter.register(MenuItem::class, menuDelegate)
        adapter.register(MenuDefaultItem::class, ApkItemDelegate())
        adapter.register(TypedString::class, MenuDetailDelegate())
        adapter.setData(menu)
        view.findViewById<RecyclerView>(R.id.mine_menu_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // The emitted value indexes menu and is mapped to the adapter's position, which shifts
        // once account rows are prepended. With two account rows, menu[0] sits at position 2.
        handler.countLiveData.observe(viewLifecycleOwner) { adapter.notifyItemChanged(adapter.items.indexOf(menu[it])) }
        WxLoginManager.instance.callbacks.observe(viewLifecycleOwner) { user ->
            val account = if (user == null) emptyList() else listOf(
                TypedString(1, getString(R.string.mine_account_avatar), user.headImgUrl ?: ""),
                TypedString(0, getString(R.string.mine_account_name), user.nickname ?: "")
            )
            // Account rows come first, the avatar (type 1) and then the name (type 0). A null user
            // leaves only the menu, and a missing url or nickname shows as empty text.
            adapter.setData(account + menu)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Each title's index becomes its type, so titles A and B yield MenuItem(0, A) and MenuItem(1,
     * B).
     */
    private fun defaultMenu(): List<MenuItem> =
        resources.getStringArray(R.array.mine_menu_titles).mapIndexed { type, title -> MenuItem(type, title) }
}
