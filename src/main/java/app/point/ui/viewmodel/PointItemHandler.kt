/*
 * Handles taps on a row's fix button by switching on the row item's type tag. One type requests
 * runtime permissions through RxPermissions. Once they are granted, it reloads the view model's
 * menu list from getMissingPermissions; otherwise it shows a toast, and request errors go to
 * ErrorLambda. Another type opens the plugin options, and the remaining types do nothing.
 */
package app.point.ui.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import strings.cipher.StringCipher
import app.parcel.model.TypeTag
import app.plugin.options.PluginOptions
import app.point.R
import app.ui.ToastUtils
import app.ui.base2.BaseRecyclerAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import lib.strings.StringDecoder

class PointItemHandler(private val fragmentHolder: PointFragmentHolder) :
    BaseRecyclerAdapter.OnItemClickListener<TypeTag> {

    override fun onItemClick(view: View, position: Int, item: TypeTag) {
        // Clicks on any other view in the row are ignored.
        if (view.id == R.id.fixit_btn) {
            val fragment = fragmentHolder.fragment
            when (item.getType()) {
                StringCipher.decode(byteArrayOf(), 68) -> {
                    val perms = emptyArray<String>()
                    // When the fragment has no activity, nothing is requested.
                    fragment.activity?.let { activity ->
                        RxPermissions(activity)
                            .request(*perms).subscribeBy(onError = ErrorLambda) { granted ->
                                if (granted) {
                                    // The cast throws if the fragment's model is not a
                                    // PointViewModel.
                                    with(fragment.mModel as PointViewModel) {
                                        viewModelScope.launch {
                                            // This is the same reload as loadPoint. It runs in the
                                            // view model's scope, so it is cancelled when the view
                                            // model is cleared.
                                            menuList.value = lazyMenuSource.value.lazyService.value.getMissingPermissions()
                                        }
                                    }
                                } else {
                                    ToastUtils.showOnMainThread(StringDecoder.decode(byteArrayOf(), 220))
                                }
                            }
                    }
                }
                // requireContext throws if the fragment is not attached.
                StringDecoder.decode(byteArrayOf(), 37) -> PluginOptions.instance.show(fragment.requireContext())
                StringDecoder.decode(byteArrayOf(), 132) -> {
                }
                StringCipher.decode(byteArrayOf(), 133) -> {
                }
                StringCipher.decode(byteArrayOf(), 158) -> {
                }
            }
        }
    }
}
