package app.dialog.tabs.content

import androidx.fragment.app.FragmentActivity
import androidx.core.util.Consumer

/**
 * 协程调用挂起方法加载数据，并把结果交给回调
 * @param reference 视图模型
 * @param context 窗口
 * @param containerCode 标签编码
 * @param invoke 回调方法
 */
suspend fun loadData (
    reference: TabContainerViewModel,
    context: FragmentActivity,
    containerCode: String,
    invoke: Consumer<Any>
) {
    val wrapper =
        reference.loadDataSync(context, containerCode)
    invoke.accept(wrapper)
}
