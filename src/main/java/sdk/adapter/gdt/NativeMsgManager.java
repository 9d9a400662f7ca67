/*
 * Stores native ad data and message views by id, and closes the message view for one request.
 */
package sdk.adapter.gdt;

import android.util.Log;
import android.util.SparseArray;

import com.libAD.adapter.BaiduAdapter;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeMsgView;
import ad.util.platform.display.view.helper.AnimationFactory;
import com.vimedia.ad.nat.NativeAdData;

public class NativeMsgManager {
    public SparseArray<NativeAdData> msgData = new SparseArray<>();

    public SparseArray<NativeMsgView> msgViews = new SparseArray<>();
    public boolean closed = false;

    public void closeMessage(ADParam adParam) {
        Log.i(BaiduAdapter.TAG, " BaiduAgentmsg close");
        // The view for this id is recycled and removed before the request is marked closed. The
        // closed flag is left as it is.
        AnimationFactory.recycle(msgViews.get(adParam.getId()));
        msgViews.remove(adParam.getId());
        adParam.setStatusClosed();
    }
}
