/*
 * Hosts a media-cleaning screen whose content page is picked by an integer type extra in the
 * launching intent. initViews draws the window edge to edge and copies a position extra and a
 * FeedCard from SceneFormatter into the FilterViewModel. It then picks a document, video or image
 * fragment, a toolbar title and whether the extra button shows. The chosen fragment, or one the
 * fragment manager restored, stays in contentFragment so that onActivityResult can forward results
 * to that fragment's helper. On destroy the shared SelectionStore selection is cleared.
 */
package app.cylelor

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import lib.strings.StringDecoder
import app.viewmodel.FilterViewModel
import app.hotspot.selection.SelectionStore
import app.clean.document.ui.CleanDocumentFragment
import app.clean.document.ui.ImgCleanFragment
import api.model.FeedCard
import app.ui.base3.BindingActivity
import app.support.text.codec.core.ResourceStringDecoder
import com.foundation.base.app.ui.scene.SceneFormatter
import app.cleanup.R
import app.cleanup.databinding.CyleLorBinding

@Route(path = "/mc/activity/cyleLor")
class CyleLorActivity : BindingActivity<CyleLorBinding, FilterViewModel>() {
    /**
     * Starts as IMG and stays that way when the type extra matches no branch.
     */
    private var currentType = ChildFragment.IMG
    /**
     * Stays null when the type extra is not 2, 3 or 4 and nothing was restored, so no page is
     * added.
     */
    var contentFragment: Fragment? = null

    override fun getLayoutId(): Int {
        return R.layout.cleanup_activity_media_clean
    }

    override fun initWithBundle(bundle: Bundle?) {

    }

    override fun initViews() {
        val window = window
        window.statusBarColor = Color.TRANSPARENT
        val decorView: View = window.decorView
        // Lets content draw behind the transparent status bar while keeping the insets stable.
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        decorView.systemUiVisibility = option

        // Display cutout modes exist only from API 28, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= 28) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        val intent = intent
        if (intent != null) {
            viewModel.apply {
                // Falls back to 0 when the extra is missing.
                position = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 68), 0)
            }
            val feedType = intent.getIntExtra(ResourceStringDecoder.decode(byteArrayOf(), 249), 0)

            // Makes sure the shared instance exists before reading from it
            SceneFormatter.getInstance()
            val key = StringDecoder.decode(byteArrayOf(), 117)
            // The safe cast leaves selectedOption null when the key is missing or holds something
            // other than a FeedCard.
            viewModel.selectedOption = SceneFormatter.getInstance().get(key) as? FeedCard

            // 4: documents, 3: videos, 2: images
            when (feedType) {
                4 -> {
                    currentType = ChildFragment.DOCUMENT
                    binding.appendIntTwo.toolbar.title = StringDecoder.decode(byteArrayOf(), 13)
                    // The extra button is hidden only on the document page.
                    binding.appendAndLogInfoInts.visibility = View.GONE
                    contentFragment = CleanDocumentFragment()
                }
                3 -> {
                    currentType = ChildFragment.VIDEO
                    binding.appendIntTwo.toolbar.title = ResourceStringDecoder.decode(byteArrayOf(), 203)
                    binding.appendAndLogInfoInts.visibility = View.VISIBLE
                    contentFragment = VideoCleanFragment()
                }
                2 -> {
                    currentType = ChildFragment.IMG
                    binding.appendIntTwo.toolbar.title = StringDecoder.decode(byteArrayOf(), 54)
                    binding.appendAndLogInfoInts.visibility = View.VISIBLE
                    contentFragment = ImgCleanFragment()
                }
            }
            // Made again (a rotation), the page keeps the content page that its fragment manager restored
            val restored = supportFragmentManager.findFragmentById(R.id.container)
            // A restored fragment wins over the one just built, so the new instance is dropped and
            // no second page is stacked in the container.
            if (restored != null) contentFragment = restored
            else contentFragment?.run {
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.container, this@run)
                    commit()
                }
            }
        }
        binding.run {
            // All three pages share the same route handler.
            appendAndLogInfoInts.setOnClickListener(CleanRouteClickListener)
            appendIntTwo.toolbar.setNavigationOnClickListener {
                finish()
            }
        }

    }

    override fun createViewModel(): FilterViewModel {
        val factory = FilterViewModel.Factory()
        // Asking the activity's store returns the same FilterViewModel across configuration
        // changes.
        return ViewModelProvider(viewModelStore, factory).get(FilterViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // contentFragment is a mutable property, so Kotlin cannot smart-cast it and each branch
        // casts explicitly. Document pages, or no page at all, get no forwarding.
        when (contentFragment) {
            is ImgCleanFragment -> {
                val fragment = contentFragment as ImgCleanFragment
                fragment.cleanHelper?.onActivityResult(requestCode, resultCode)
            }
            is VideoCleanFragment -> {
                val videoFragment = contentFragment as VideoCleanFragment
                videoFragment.mediaHelper?.onActivityResult(requestCode, resultCode)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared selection so it does not carry over to the next time this screen is
        // opened.
        SelectionStore.instance.clearSelection()
    }
}
