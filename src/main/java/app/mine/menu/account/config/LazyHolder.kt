package app.mine.menu.account.config

import app.mine.menu.model.MenuItem
import app.mine.menu.model.MenuSection
import welrerel.GsonConfigStore

class LazyHolder {
    val lazyValue: Lazy<GsonConfigStore> = lazy { GsonConfigStore() }

    /** Stores the menu [items] as the current section. */
    fun save(items: List<MenuItem>) = lazyValue.value.save(MenuSection(items, System.currentTimeMillis()))
}
