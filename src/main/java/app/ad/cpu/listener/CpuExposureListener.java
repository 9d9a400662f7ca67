/*
 * Takes a TransitionGroup and registers its shared view and its from and to view lists with the
 * CPU ad data for interaction.
 */
package app.ad.cpu.listener;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import androidx.core.util.Consumer;
import app.ui.transition.ShareItem;
import app.ui.transition.TransitionGroup;

import java.util.List;

public final class CpuExposureListener implements Consumer {

    public final IBasicCPUData cpuData;
    public final ShareItem item;

    public CpuExposureListener(IBasicCPUData cpuData, ShareItem item) {
        this.cpuData = cpuData;
        this.item = item;
    }
    @Override
    public final void accept(Object obj) {

        // The accepted object must be a TransitionGroup; any other type throws ClassCastException
        // here.
        TransitionGroup where = (TransitionGroup) obj;
        IBasicCPUData data = cpuData;
        ShareItem shareItem = item;
        View sharedView = where.getSharedView();
        List<View> fromViews = where.getFromViews();
        List<View> toViews = where.getToViews();
        Context context = sharedView.getContext();
        String key = where.getKey();
        // Status events go to a NativeStatusCallback built from the shared view's context, the
        // group key and the share item held by this listener.
        data.registerViewForInteraction(sharedView, fromViews, toViews, new CpuAdSource.NativeStatusCallback(context, key, shareItem));

    }
}
