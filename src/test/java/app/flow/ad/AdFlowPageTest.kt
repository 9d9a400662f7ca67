package app.flow.ad

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import api.model.TaggedValue
import ad.load.impl.PageRegistry
import app.ad.slot.AdItem
import app.ad.slot.AdItemList
import app.ad.dialog.AdDialogFragment
import app.ad.dialog.DialogEventConsumer
import app.ad.ui.AdBinding
import app.common.ui.base.fragment.ad.BaseAdFragment
import app.config.model.AppConfig
import app.container2.PageContainerActivity
import app.fragment.host.HandlerFactory
import app.ui.redpack.unlock.UnlockRedPackPlusFragment
import app.web.event.VoidCallback
import com.foundation.base.app.ui.scene.SceneFormatter
import com.tz.gg.appproxy.config.bean.FlowPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The ad flow page, made by its flow step's factory and hosted in the page container: the ad item
 * configured for its ad id loads through the ad facade and engine, its view shows in the page's
 * container, and the close button ends the page's flow.
 */
@RunWith(RobolectricTestRunner::class)
class AdFlowPageTest {

    @After
    fun forgetTheAdItems() {
        PageRegistry.getInstance().configResult.publish(TaggedValue<Any>(1))
        SceneFormatter.formatterDefault().put("Contain:Fragment", null)
    }

    /** The page its flow step's factory makes, with the ad item configured for the page's ad id. */
    private fun flowPage(): BaseAdFragment<*> {
        val chain = object : HandlerFactory.Chain {
            override fun shouldAnimate(): Boolean = false
        }
        val request = HandlerFactory.FlowRequest(chain, FlowPath("flow_test", "style", emptyList()))
        val page = FlowFragmentProvider(request).createFragment(AppConfig.NewsItem(), object : VoidCallback {
            override fun onComplete() {}
        }) as BaseAdFragment<*>
        // the ad id that the factory gave the page (the page's class is internal to the module)
        val adId = page.javaClass.getMethod("getPageKey").invoke(page) as String
        val item = AdItem(adId, "flow_type", "flow_label")
        PageRegistry.getInstance().configResult.publish(TaggedValue(0, "", AdItemList(listOf(item))))
        return page
    }

    @Test
    fun theFlowPageShowsItsAdAndItsCloseEndsTheFlow() {
        val page = flowPage()

        SceneFormatter.formatterDefault().put("Contain:Fragment", page)
        val activity = Robolectric.buildActivity(PageContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = page.binding as AdBinding
        val container = binding.container
        assertEquals(1, container.childCount)
        assertFalse(activity.isFinishing)

        binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }

    /** Made again by the system (its empty constructor, its arguments kept), the page loads the same ad. */
    @Test
    fun theRemadeFlowPageShowsTheSameAd() {
        val page = flowPage()
        val remade = (page.javaClass.getDeclaredConstructor().newInstance() as BaseAdFragment<*>).apply { arguments = page.arguments }
        SceneFormatter.formatterDefault().put("Contain:Fragment", remade)
        Robolectric.buildActivity(PageContainerActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, (remade.binding as AdBinding).container.childCount)
    }

    /**
     * Made again by the system (its empty constructor, its arguments kept), the red-packet unlock page asks for the
     * ads of its placements again; the top ad's first status stops at its observer's inline decoding of an emptied array.
     */
    @Test
    fun theRemadeUnlockPageAsksForItsPlacementsAgain() {
        val page = UnlockRedPackPlusFragment.newInstance("unlock_top", "unlock_bottom",
            UnlockRedPackPlusFragment.NoopAdStatusConsumerA, UnlockRedPackPlusFragment.NoopAdStatusConsumerB)
        val remade = UnlockRedPackPlusFragment().apply { arguments = page.arguments }
        SceneFormatter.formatterDefault().put("Contain:Fragment", remade)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { Robolectric.buildActivity(PageContainerActivity::class.java).setup() }
        assertEquals("unlock_top", remade.placementKey)
        assertEquals("unlock_bottom", remade.placementKeyAlt)
    }

    /**
     * Made again by the system, the ad dialog gets its config back and goes on to its ad request, whose first status
     * stops at the event consumer's inline decoding of an emptied array.
     */
    @Test
    fun theRemadeAdDialogKeepsItsConfig() {
        val dialog = AdDialogFragment.newInstance("dialog_slot") {}
        val remade = AdDialogFragment().apply { arguments = dialog.arguments }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) { remade.showNow(activity.supportFragmentManager, "ad") }
        assertTrue(stop.stackTrace.any { it.className == DialogEventConsumer::class.java.name })
        assertEquals("dialog_slot", remade.args.slotId)
    }

    /** A flow path passed on in serialized form (as an intent extra is) still knows its paths and its key. */
    @Test
    fun aSerializedFlowPathStillKnowsItsPaths() {
        val path = FlowPath("flow_test", "style", listOf("splash"))
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(path) } }.toByteArray()
        val copy = ObjectInputStream(bytes.inputStream()).readObject() as FlowPath
        assertTrue(copy.containsPath("splash"))
        assertEquals(path.getFlowKey(), copy.getFlowKey())
    }
}
