/*
 * Declares saving and loading of a MenuSection: save reports success as a Boolean, and load may
 * return null.
 */
package store

import app.mine.menu.model.MenuSection

interface ConfigStore {
    fun save(section: MenuSection): Boolean
    fun load(): MenuSection?
}
