/*
 * Drives AdLoader's failure path twice, with the same item registered in Analytics. The first time
 * nothing is pooled; the second time a notifier is pooled under the item's label.
 */
package app.ad.engine;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.loader.ContinuationResumeLambda;
import app.ad.load.core.pool.callback.AdLoader;
import app.ad.slot.AdConfig;
import app.ad.slot.AdItem;
import app.ad.slot.AdItemList;
import app.ads.adapter.AdStatusNotifier;
import app.log.Analytics;
import com.vellafen.apiimpl.ad.entity.AdStatus;
import com.vimedia.ad.common.ADParam;

/** A pooled request whose load fails takes an ad that the pool holds (the kind of item that is pooled), and locks it. */
@RunWith(RobolectricTestRunner.class)
public class PooledAdFallbackTest {

    @After
    public void forgetTheAdItems() {
        // Clears the registered items so that later tests do not see them.
        Analytics.instance().setAdItemList(null);
    }

    @Test
    public void aFailedLoadFallsBackToAPooledAdAndWithoutOneEndsInError() {
        AdItem item = new AdItem("fallback_pos", "50", "fallback_label");
        Analytics.instance().setAdItemList(new AdItemList(Collections.singletonList(item)));
        List<Object> results = new ArrayList<>();

        new AdLoader(new AdConfig(item.getName(), null, null, 0L, 0), item, (status, msg) -> results.add(status))
                .onStatus(AdStatus.LOAD_FAILED, "");
        // A failed load with nothing pooled ends in a single ERROR.
        assertEquals(Collections.singletonList(AdStatus.ERROR), results);

        ADParam param = new ADParam(item.getName(), "");
        // Pools a notifier for the item under its label, wrapping a fresh ADParam.
        ContinuationResumeLambda.Companion.getInstance().put(item.getLabel(), new AdStatusNotifier(item, param));
        results.clear();
        new AdLoader(new AdConfig(item.getName(), null, null, 0L, 0), item, (status, msg) -> results.add(status))
                .onStatus(AdStatus.LOAD_FAILED, "");
        // The same failure now yields LOAD_SUCCESS, and the pooled param's lock status is set to
        // 1.
        assertEquals(Collections.singletonList(AdStatus.LOAD_SUCCESS), results);
        assertEquals(1, param.getLockStatus());
    }
}
