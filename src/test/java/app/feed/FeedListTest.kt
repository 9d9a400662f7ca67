package app.feed

import androidx.fragment.app.FragmentActivity
import app.ad.ui.PageModel
import app.ad.ui.ViewBinder
import app.feed.navigation.Navigator
import com.alibaba.android.arouter.exception.HandlerException
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedListTest {

    /** Job 79: a click on an article of the feed list opens its sheet through the navigator, by a hidden ARouter path ("142") that ARouter refuses. */
    @Test
    fun theNavigatorAsksForTheArticleSheetByItsHiddenPath() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val article = object : PageModel("Rain tomorrow") {
            override val label = "Rain tomorrow"
            override val content = ""
            override val footer = ""
            override val binders = emptyList<ViewBinder>()
        }
        assertThrows(HandlerException::class.java) { Navigator.open(activity, article) }
    }
}
