/*
 * Stand-in for com.vimedia.ad.common.ADManager of the vimedia ad aggregator (not served): loads the ads of
 * the app's ad positions through the aggregator's strategies. Nothing is fetched: a load makes a blank ad
 * request (an {@link ADParam} holding a blank {@link NativeData}: no title, image or media) that turns
 * "load success" on the main looper,
 * so the one who asked hears of it through the aggregator's own callbacks ({@link o0oooo#ooooOO} with
 * {@link ADParam#ADItemStaus_LoadSuccess}); it stays ready for its position until it is shown
 * ({@link ADParam#onADShow}: opened) or closed.
 * The listeners are registered through addListener (this stand-in's own hook; the aggregator's own
 * registration is not in the project's code).
 */
package com.vimedia.ad.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.jni.ADNative;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ADManager {

    /**
     * The aggregator's callbacks (obfuscated names): o0oooo a request was made for the param,
     * o0OO0ooO the param's ad was clicked, oOOo0O0 the result of opening the param's ad, ooooOO each
     * change of the param's status (the ADParam.ADItemStaus_* values).
     */
    public interface o0oooo {
        void o0oooo(ADParam param);

        void o0OO0ooO(ADParam param);

        void oOOo0O0(ADParam param, ADDefine.ADResult result, ADError error);

        void ooooOO(ADParam param, int status);
    }

    private static final ADManager INSTANCE = new ADManager();

    private final List<o0oooo> listeners = new CopyOnWriteArrayList<>();
    private final List<ADParam> params = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void addListener(o0oooo listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(o0oooo listener) {
        listeners.remove(listener);
    }

    /** Loads an ad of the position; answers the request's id, or -1 when the position has no strategy. */
    public int loadAD(String positionName) {
        return loadAD(positionName, 0, 0);
    }

    public int loadAD(String positionName, int priority, int retryCount) {
        String strategyName = ADNative.getStrategyName(positionName);
        if (TextUtils.isEmpty(strategyName)) {
            return -1;
        }
        final ADParam param = new ADParam(positionName, "");
        param.setStrategyName(strategyName);
        param.setManaged(true);
        params.add(param);
        for (o0oooo listener : listeners) {
            listener.o0oooo(param);
        }
        param.setStatusLoading();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                param.setNativeDataLoadSuccess(new NativeData());
            }
        });
        return param.getId();
    }

    public boolean isADReady(String positionName) {
        return getReadyParam(positionName) != null;
    }

    /** The first loaded ad of the position that is neither opened nor closed, or null. */
    public ADParam getReadyParam(String positionName) {
        for (ADParam param : params) {
            if (param.getPositionName().equals(positionName)
                    && param.getStatus() == ADParam.ADItemStaus_LoadSuccess) {
                return param;
            }
        }
        return null;
    }

    /** Told by the aggregator's requests of their status changes. */
    void onStatusChanged(ADParam param, int status) {
        if (status == ADParam.ADItemStaus_Closed || status == ADParam.ADItemStaus_LoadFail
                || status == ADParam.ADItemStaus_Opened) {
            params.remove(param);
        }
        if (status == ADParam.ADItemStaus_Opened) {
            for (o0oooo listener : listeners) {
                listener.oOOo0O0(param, ADDefine.ADResult.SUCCESS, null);
            }
        }
        for (o0oooo listener : listeners) {
            listener.ooooOO(param, status);
        }
    }

    void onClicked(ADParam param) {
        for (o0oooo listener : listeners) {
            listener.o0OO0ooO(param);
        }
    }
}
