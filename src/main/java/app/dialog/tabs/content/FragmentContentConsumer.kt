/*
 * Receives a TaggedValue whose data may be a Fragment. If there is a fragment, it hides the
 * container view and switches the child fragment container to that fragment. If there is none, it
 * sets up the tab container and shows the empty view with the wrapper's message.
 */
package app.dialog.tabs.content

import android.view.View
import androidx.fragment.app.Fragment
import androidx.core.util.Consumer
import api.model.TaggedValue
import app.clean.process.FragmentSwitcher

class FragmentContentConsumer<T> internal constructor(
    @JvmField val host: BaseTabFragment
) : Consumer<Any> {
    override fun accept(value: Any) {
        val wrapper = value as TaggedValue<*>
        val tab = wrapper.data as Fragment?
        if (tab != null) {
            // 隐藏容器
            host.binding.container.visibility = View.GONE
            // 切换 Tab 卡
            FragmentSwitcher.showFragment(
                host.childFragmentManager,
                tab,
                host.binding.fragmentContainer.id,
                ""
            )
        } else {
            host.setupTabContainer()
            host.binding.emptyView.visibility = View.VISIBLE
            // A null message shows as empty text.
            host.binding.messageText.text = wrapper.message ?: ""
        }
    }
}
