package app.ui.fragment

import o00ooo.oooo0ooO.Oooo0OO
import o00ooo.oooo0ooO.o00O0OOO

class ViewModelFactory : Oooo0OO.ooooOO {

    override fun <T : o00O0OOO> o0oooo(cls: Class<T>): T {
        return ClearCacheAction() as T
    }
}
