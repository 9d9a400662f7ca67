/*
 * Shows a news screen inside a BindingFragment. initData reads the tab index from the arguments,
 * shows the loading view and starts SDK initialization unless it has already reported done.
 * initObserver then passes every change of the initialized flag to NewsTabsObserver for as long as
 * the view lifecycle lasts. The view model comes from the default ViewModelProvider scoped to this
 * fragment.
 */
package app.news.single.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.aimandroidfnl.dmkctsbanana.R.layout as AdStatusNotifier
import app.sdk.init.AdStatusNotifier as SdkInitializer
import app.ui.binding2.BindingFragment
import app.ui.binding3.BannerAdManager
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup

class NewsSingleFragment : BindingFragment<BannerAdManager, NewsSingleViewModel>() {
    @JvmField var tabIndex = 0

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 96)
            EncodedStringLookup.decode(byteArrayOf(), 84)
            EncodedStringLookup.decode(byteArrayOf(), 165)
        }
    }

    override fun initData() {
        // The current tabIndex (0 by default) is kept both when the key is absent and when there
        // are no arguments at all.
        tabIndex = arguments?.getInt(
            ByteStringDecoder.decode(
                byteArrayOf(),
                242
            ),
            tabIndex
        ) ?: tabIndex
        val args = arguments
        if (args != null) {
            // The value is read but not used.
            args.getString(
                EncodedStringLookup.decode(
                    byteArrayOf(),
                    38
                ), ""
            )
        }
        binding.loadingView.visibility = View.VISIBLE
        val sdkInitializer = SdkInitializer
        // A null flag, meaning nothing has been posted yet, counts as not initialized, so init
        // runs on that first pass.
        val isInitialized: Boolean = sdkInitializer.initialized.value ?: false
        if (!isInitialized) {
            sdkInitializer.init(requireContext());
        }
    }

    override fun initObserver() {
        SdkInitializer.initialized.observe(viewLifecycleOwner, NewsTabsObserver(this))
    }
    override val layoutId: Int get() = AdStatusNotifier.news_fragment_tt

    override fun initView() {

    }

    override fun createViewModel(): NewsSingleViewModel = ViewModelProvider(this).get(
        NewsSingleViewModel::class.java
    )
}
