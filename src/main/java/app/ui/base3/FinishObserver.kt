/*
 * Observer that finishes the given activity only when it receives true; false is ignored.
 */
package app.ui.base3

import androidx.lifecycle.Observer

/**
 * 封装一个观察者，依赖的Activity，通过此观察者通知关闭页面
 */
class FinishObserver(private val activity: BindingActivity<*, *>) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {
            activity.finish()
        }
    }
}
