/*
 * Makes a new item on every call, of type 1 with its eight texts empty.
 */
package app.battery.popup

import app.data.dao.MenuItem
import app.stats.modules.AdItem

/**
 * 登记表里的弹窗条目（首个提交缺它的内容：文本为空，无菜单位置）。
 */
class NewsTipPopProvider : AdItem() {
    override fun buildPopup(): MenuItem = MenuItem(1, "", "", "", "", "", "", "", "")
}
