/*
 * Checks that inflating the tab item layout through DataBindingUtil yields the generated
 * TabItemBindingImpl, and that its icon, label and badge fields are the very views with those ids.
 * It also checks that binding the root again returns the same binding object.
 */
package app.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.aimandroidfnl.dmkctsbanana.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabItemBindingTest {

    @Test
    fun inflatesTheTabLayoutAndBindsItsViewsThroughTheModuleMapper() {
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())
        val binding = DataBindingUtil.inflate<TabItemBinding>(inflater, R.layout.kits_item_tab, null, false)

        assertTrue(binding is TabItemBindingImpl)

        assertSame(binding.root.findViewById(R.id.item_tab_iv), binding.icon)
        assertSame(binding.root.findViewById(R.id.item_tab_tv), binding.label)
        assertSame(binding.root.findViewById(R.id.item_tab_badge_tv), binding.badgeText)
        // bind on a root that already carries a binding returns that binding, so the same instance
        // is expected rather than a new one.
        assertSame(binding, DataBindingUtil.bind<TabItemBinding>(binding.root))
    }
}
