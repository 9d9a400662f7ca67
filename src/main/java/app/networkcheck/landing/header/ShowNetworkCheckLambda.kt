/*
 * Callable that starts AdLoadingViewModel2's end animation on the fragment's lottieView and passes
 * the stored consumer along; the Boolean argument is ignored.
 */
package app.networkcheck.landing.header

import androidx.core.util.Consumer
import com.app.peldenia.ui.scenes.AdLoadingViewModel2

/**
 * 回调时为动画视图绑定数据
 */
class ShowNetworkCheckLambda(
    private val fragment: NetworkCheckFragment, 
    private val item: Consumer<Boolean>
) : ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) {
        (fragment.mModel as AdLoadingViewModel2).playEndAnimation(
            fragment.mBinding.lottieView,
            item
        ) // 绑定动画
    }
}
