/*
 * Base for full-screen DataBinding dialogs that the user cannot cancel. A subclass supplies
 * createBinding, and onCreateDialogView stores its result in binding. onStart then dims the window
 * behind the dialog. show opens the dialog only when the settings from DialogComponentProvider
 * still have quota left and NetworkWorkScheduler.updateEnabled is true; otherwise it returns
 * without showing anything.
 */
package app.libcommon.lottery.redpacket.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.lib.common.base.util.screen.ScreenInfo
import app.base.ui.dialog.sheet.BaseSheetFragment
import app.reward.impl.DialogComponentProvider
import app.work.NetworkWorkScheduler
import app.debug.cache.EventDispatcher
import app.text.concat.DecodedConcat

/**
 * 抽象基类：带 DataBinding 的弹窗
 *  - 宽高取屏幕尺寸
 *  - 背景透明，遮罩半透明
 *  - 禁止取消关闭
 */
abstract class BaseBindingDialogFragment<T : ViewDataBinding> : BaseSheetFragment() {

    /**
     * Assigned only in onCreateDialogView, so reading it earlier (or through getBinding) throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    /** 子类实现具体的 binding 构建逻辑 */
    abstract override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /** 可覆写作为对话框的高 */
    override fun getDialogHeight(): Int = ScreenInfo.height()

    /** 可覆写宽度（默认屏幕宽度）*/
    override fun getDialogWidth(): Int = ScreenInfo.width()

    /** 透明背景 */
    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    /**
     * The dialog calls are null-safe, so if no dialog exists yet the cancel and key settings are
     * skipped while the binding is still created.
     */
    override fun onCreateDialogView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // 禁用取消，并拦截按键
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())

        // Stored before returning so subclasses and getBinding reach the same instance that
        // becomes the dialog view.
        binding = createBinding(inflater, container)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * The window exists by onStart, so the dim is applied here.
     */
    override fun onStart() {
        super.onStart()
        val win = dialog?.window
        val attrs = win?.attributes
        attrs?.dimAmount = 0.8f
        // Assigning the attributes back to the window is what applies the changed dimAmount.
        win?.attributes = attrs
    }

    override fun show(fm: FragmentManager, tag: String?) {
        val dcp = DialogComponentProvider.create()
        dcp.refresh()
        val settings = dcp.settings
        // Opens only when remaining quota is positive: limit 5 and used 3 leave 2, so it
        // continues; limit 5 and used 5 leave 0, so it returns and nothing is shown.
        if (!(settings.limit - settings.used > 0f)) return
        // The same flag gates NetworkErrorSnackbar, which shows a toast instead when it is false.
        if (!NetworkWorkScheduler.updateEnabled) return

        super.show(fm, tag)
    }

    /** The award button's text: [text], with its suffix unless the app runs in its plain form. */
    fun getAwardBtnText(text: String): String =
        if (EventDispatcher.isCompactMode()) text else DecodedConcat.append(byteArrayOf(), 69, StringBuilder(), text)

    override fun onDestroyView() {
        super.onDestroyView()

    }

}

/** The dialog's binding, as the dialogs ask for it. */
fun <T : ViewDataBinding> BaseBindingDialogFragment<T>.getBinding(): T = binding
