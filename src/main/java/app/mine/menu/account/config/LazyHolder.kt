package app.mine.menu.account.config

import welrerel.GsonConfigStore

class LazyHolder {
    val lazyValue: Lazy<GsonConfigStore> = lazy { GsonConfigStore() }
}
