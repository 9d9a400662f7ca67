package app.ui.fragment

import androidx.lifecycle.ViewModelProvider as Oooo0OO
import androidx.lifecycle.ViewModel as o00O0OOO

class ViewModelFactory : Oooo0OO.Factory {

    override fun <T : o00O0OOO> create(cls: Class<T>): T {
        return ClearCacheAction() as T
    }
}
