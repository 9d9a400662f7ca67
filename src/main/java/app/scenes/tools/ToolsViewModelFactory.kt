/*
 * Creates a ToolsViewModel with a new ToolCatalog for any requested class that ToolsViewModel can
 * be assigned to, and throws IllegalArgumentException for any other class.
 */
package app.scenes.tools

import tools.ToolCatalog
import lib.codec.xornu
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ToolsViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>) = when {
        c.isAssignableFrom(ToolsViewModel::class.java) -> ToolsViewModel(ToolCatalog())
        else -> throw IllegalArgumentException(xornu(byteArrayOf(), 73))
    } as T
}
