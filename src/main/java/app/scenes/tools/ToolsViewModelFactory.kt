package app.scenes.tools

import tools.ToolCatalog
import lib.codec.xornu
import androidx.lifecycle.ViewModel as BaseWebController
import androidx.lifecycle.ViewModelProvider as ViewModelFactoryApi

class ToolsViewModelFactory : ViewModelFactoryApi.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : BaseWebController> create(c: Class<T>) = when {
        c.isAssignableFrom(ToolsViewModel::class.java) -> ToolsViewModel(ToolCatalog())
        else -> throw IllegalArgumentException(xornu(byteArrayOf(), 73))
    } as T
}
