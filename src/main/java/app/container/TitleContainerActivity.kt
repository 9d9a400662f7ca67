/*
 * Shows a toolbar title bar above a container view and lays content out edge-to-edge behind a
 * transparent status bar. getContainerId reads binding, so it works only after initView has
 * assigned it. Both setTitle overloads update the activity title and the toolbar together.
 */
package app.container

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.base.BaseActivity
import app.lifecycle2.R
import app.lifecycle2.databinding.ActivityContainerTitleBinding
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.databinding.DataBindingUtil

/**
 * 带有标题组件的快捷容器
 */
@Route(path = "/open/activity/container_title")
class TitleContainerActivity : BaseActivity() {

    lateinit var binding: ActivityContainerTitleBinding

    /**
     * Because binding is lateinit, calling this before initView throws instead of returning an id.
     */
    override fun getContainerId(): Int {
        return binding.container.id
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding = DataBindingUtil.setContentView(this, R.layout.open_activity_container_title)

        val window = window

        // 开启edge-to-edge
        window.statusBarColor = Color.TRANSPARENT // 状态栏背景色透明
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
                // 内容布局延伸到状态栏下方
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // 沉浸遮挡刘海（API28+）
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Reassigning the attributes makes the window apply the changed cutout mode.
            window.attributes = attributes
        }

        // The toolbar's navigation icon behaves like the system back button.
        binding.titleBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Mirrors the activity title onto the toolbar.
        binding.titleBar.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.titleBar.toolbar.setTitle(titleId)
    }
}
