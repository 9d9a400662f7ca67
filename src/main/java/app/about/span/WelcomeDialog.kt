/*
 * Shows a non-cancelable welcome dialog that lists permission entries and waits for the user to
 * confirm or cancel. onActivityCreated reads the binding set in createBinding. It fills the
 * activity-scoped WelcomeViewModel with info and hint text, builds one PermissionItem per key and
 * hands the list to PermissionAdapter. Each PermissionViewHolder then binds one item into a row
 * layout. The confirm button reports BUTTON_POSITIVE, stores one shared timestamp in
 * PermissionUtils and Prefs, starts LocationUtils and dismisses, while cancel only reports
 * BUTTON_NEGATIVE and dismisses.
 */
package app.about.span

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.lib.core.common.adapter.BaseBindingAdapter
import app.base.lib.core.common.adapter.BaseBindingViewHolder
import app.base.core.di.component.holder.AppComponentHolder as AppContext
import app.lib.common.base.util.screen.ScreenInfo as Windows
import app.base.lib.core.data.prefs.Prefs
import app.base.lib.core.dialog.BaseBindingDialog
import app.open.main.R
import app.open.main.databinding.OpenItemPermissionsBinding
import app.open.main.databinding.OpenLayoutWelcome1Binding
import app.open.main.permission.util.PermissionUtils
import app.stats.core.event.info.StatsInfo
import app.debug.cache.EventLogger as LogUtils
import app.stats.core.sdk.location.LocationUtils
import strings.cipher.StringCipher
import java.util.ArrayList
import kotlin.math.roundToInt

class WelcomeDialog : BaseBindingDialog() {

    /**
     * Scoped to the hosting activity's ViewModelStore, so every fragment of that activity that
     * asks for WelcomeViewModel this way gets the same instance; NewInstanceFactory builds it
     * through its no-argument constructor.
     */
    private val viewModel: WelcomeViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, ViewModelProvider.NewInstanceFactory())
            .get(WelcomeViewModel::class.java)
    }

    companion object {

    }

    /**
     * Assigned in createBinding and read in onActivityCreated; reading it before createBinding has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OpenLayoutWelcome1Binding
    override fun getDialogWidth(): Int {
        val g = Windows.getScreenWidth()
        // The dialog is 80% of the screen width, for example 1080 px gives 864 px, and 1081 px
        // gives 864.8, which rounds to 865.
        return (g * 0.8f).roundToInt()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = OpenLayoutWelcome1Binding.inflate(inflater, container, false)
        return binding.apply {

            confirmButton.setOnClickListener {
                LogUtils.log(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 46))
                notifyResult(DialogInterface.BUTTON_POSITIVE)

                // The time is read once and passed to both PermissionUtils and Prefs, so the two
                // stored values are identical.
                val ms = System.currentTimeMillis()
                PermissionUtils.getInstance().setHinted(ms)
                Prefs.putLong(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 0), ms)

                LocationUtils.start()

                // dismissAllowingStateLoss still dismisses after the fragment state has been
                // saved, where plain dismiss would throw IllegalStateException.
                dismissAllowingStateLoss()
            }
            cancelButton.setOnClickListener {
                LogUtils.log(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 33))
                notifyResult(DialogInterface.BUTTON_NEGATIVE)

                dismissAllowingStateLoss()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtils.log(StringCipher.decode(byteArrayOf(), 17))

        binding.setViewModel(viewModel)
        val value = viewModel

        // The info text is the string from o00ooo.oo0OoOOO.o0oooo.oOOoOo00 for 121 followed by
        // whatever StatsInfo.getInfo returns.
        value.infoText.value = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 121) + StatsInfo.getInfo()

        val str = AppContext.baseAppComponent.application().getText(R.string.open_welcome_continue_hint2)
        // getText keeps any styling spans of the resource, and the result goes through the view
        // model's buildHint before it is published through hintText.
        val text = value.buildHint(str)
        value.hintText.value = text

        // Without LinkMovementMethod, clickable spans in linkText are drawn but do not respond to
        // taps.
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()

        // 从资源文件中加载初始化数据
        val keys = arrayOf(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 240), o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 200))
        val default = ArrayList<PermissionItem>(2)
        // The loop bound 2 and the list capacity match the size of keys; if keys gets shorter
        // without changing the bound, keys[i] throws.
        for (i in 0 until 2) {
            val key = keys[i]
            with(AppContext.baseAppComponent.application()) {
                // Each key adds exactly one item. A key that matches no branch still gets a row,
                // with icon 0 and an empty name and description, so the list always has two
                // entries.
                when (key) {
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 240) -> {
                        default.add(
                            PermissionItem(
                                R.drawable.open__icon_map,
                                getString(R.string.open_perm_name_weizhi),
                                getString(R.string.open_perm_desc_weizhi),
                                key,
                            )
                        )
                    }
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 200) -> {
                        default.add(
                            PermissionItem(
                                R.drawable.open__icon_sheb,
                                getString(R.string.open_perm_name_shebei),
                                getString(R.string.open_perm_desc_shebei),
                                key,
                            )
                        )
                    }
                    StringCipher.decode(byteArrayOf(), 125) -> {
                        default.add(
                            PermissionItem(
                                R.drawable.open__icon_cunchu,
                                getString(R.string.open_perm_name_cunchu),
                                getString(R.string.open_perm_desc_cunchu),
                                key,
                            )
                        )
                    }
                    else -> {
                        default.add(
                            PermissionItem(
                                0,
                                "",
                                "",
                                key,
                            )
                        )
                    }
                }
            }
        }

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The adapter receives a mutable copy of the list built above.
        recyclerView.adapter = PermissionAdapter(requireContext(), default.toMutableList())
    }


    class PermissionAdapter(
        context: Context,
        list: List<PermissionItem>
    ) : BaseBindingAdapter<PermissionViewHolder, PermissionItem>(context, list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
            return PermissionViewHolder(
                OpenItemPermissionsBinding.inflate(
                    inflater,
                    parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            val i = position
            // A null item returns early, leaving the row without a new binding.
            val model = getItem(i) ?: return
            holder.bindItem(model)
        }
    }

    class PermissionViewHolder(itemBinding: OpenItemPermissionsBinding) : BaseBindingViewHolder(itemBinding) {
        override fun bind(data: Any, position: Int) {
            // Any data that is not a PermissionItem makes this cast throw ClassCastException.
            bindItem(data as PermissionItem)
        }
        fun bindItem(item: PermissionItem) {
            (binding as OpenItemPermissionsBinding).setItem(item)
            // Applies the item to the views at once instead of on the next frame, so a recycled
            // row does not keep showing its previous item until then.
            binding.executePendingBindings()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false // 让dialog不能被关闭
    }

    override fun onDestroyView() {
        // Only delegates to the base class teardown.
        super.onDestroyView()
    }
}
