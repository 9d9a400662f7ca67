/*
 * Stands in for com.vimedia.ad.common.ADParam of the vimedia ad aggregator (not served): one ad
 * request of one ad position. Only the members that the project calls; the aggregator that would
 * react to the status changes is not here, so the one who made the request listens to them through
 * setStatusListener (this stand-in's own hook). The requests that ADManager makes report their status
 * changes to it (ADItemStaus_* values), as the aggregator's requests do. A request holds no ad content:
 * no title, image or media, platform "" and ecpm 0.
 */
package com.vimedia.ad.common;

import android.util.Log;

import com.vimedia.ad.nat.NativeData;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ADParam {

    /** The splash tracking events of {@link #splashTrack}. */
    public enum EVENTStatus {
        LOADDATA, LOADSUCC, LOADFAIL, SHOW, CLICKED
    }

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOAD_SUCCESS = 1;
    public static final int STATUS_LOAD_FAIL = 2;
    public static final int STATUS_OPEN_SUCCESS = 3;
    public static final int STATUS_OPEN_FAIL = 4;
    public static final int STATUS_CLOSED = 5;

    /** The aggregator's names of the statuses. */
    public static final int ADItemStaus_LoadUnknow = STATUS_IDLE;
    public static final int ADItemStaus_LoadSuccess = STATUS_LOAD_SUCCESS;
    public static final int ADItemStaus_LoadFail = STATUS_LOAD_FAIL;
    public static final int ADItemStaus_Opened = STATUS_OPEN_SUCCESS;
    public static final int ADItemStaus_Closed = STATUS_CLOSED;
    public static final int ADItemStaus_Loading = 6;
    public static final int ADItemStaus_Opening = 7;
    public static final int ADItemStaus_Closing = 8;

    /** Told when a native ad's request closes, so the adapter can free the ad. */
    public interface NativeDataCloseListener {
        void onClose();
    }

    /** The same close hook under its shrunk names. */
    public interface ooooOO extends NativeDataCloseListener {
        void o0oooo();

        @Override
        default void onClose() {
            o0oooo();
        }
    }

    /** Told of each status change of a request. */
    public interface StatusListener {
        void onStatusChanged(ADParam param, int status);
    }

    private static final String TAG = "ADParam";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private String positionName;
    private final String code;
    private int status = STATUS_IDLE;
    private StatusListener statusListener;
    private String strategyName = "";
    private int lockStatus;
    private boolean managed;
    private ADError loadError;
    private NativeData nativeData;
    private NativeDataCloseListener nativeDataCloseListener;
    private final HashMap<String, String> params = new HashMap<>();
    private final HashMap<String, String> extraInfo = new HashMap<>();

    /**
     * @param positionName the ad position, e.g. "splash"
     * @param code the ad network's slot id of the position
     */
    public ADParam(String positionName, String code) {
        this.positionName = positionName;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /** The ad position of this request; "msg" positions show feed ads. */
    public String getType() {
        return positionName;
    }

    public String getOpenType() {
        return positionName;
    }

    public String getStrategyName() {
        return strategyName;
    }

    void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    /** Made by ADManager, which hears of its status changes. */
    void setManaged(boolean managed) {
        this.managed = managed;
    }

    public String getPlatformName() {
        return "";
    }

    public int getEcpm() {
        return 0;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    /** True once the ad is over (closed), so it can't be shown any more. */
    public boolean isDiscarded() {
        return status == STATUS_CLOSED;
    }

    public void setExtraInfo(String key, String value) {
        extraInfo.put(key, value);
    }

    public String getExtraInfo(String key) {
        return extraInfo.get(key);
    }

    public void setmNativeDataColseListener(NativeDataCloseListener listener) {
        nativeDataCloseListener = listener;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    /** The loaded native ad's content, or null. */
    public NativeData getNativeData() {
        return nativeData;
    }

    /** A native ad loaded: keeps its content and turns load success. */
    public void setNativeDataLoadSuccess(NativeData data) {
        nativeData = data;
        setStatusLoadSuccess();
    }

    public ADError getLoadError() {
        return loadError;
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }

    public void setStatusLoadSuccess() {
        setStatus(STATUS_LOAD_SUCCESS, "load success");
    }

    public void setStatusLoadFail(String code, String msg) {
        loadError = new ADError(code, msg, "", "");
        setStatus(STATUS_LOAD_FAIL, "load fail " + code + " " + msg);
    }

    void setStatusLoading() {
        setStatus(ADItemStaus_Loading, "loading");
    }

    public void setStatusOpened() {
        setStatus(STATUS_OPEN_SUCCESS, "opened");
    }

    public void openSuccess() {
        setStatus(STATUS_OPEN_SUCCESS, "open success");
    }

    public void openFail(String code, String msg) {
        setStatus(STATUS_OPEN_FAIL, "open fail " + code + " " + msg);
    }

    public void setStatusClosed() {
        setStatus(STATUS_CLOSED, "closed");
        if (nativeDataCloseListener != null) {
            nativeDataCloseListener.onClose();
        }
    }

    public void onDataLoaded() {
        Log.d(TAG, positionName + "#" + id + " data loaded");
    }

    public void onSelfShow() {
        Log.d(TAG, positionName + "#" + id + " shown by the app");
    }

    /** The ad showed; a request of ADManager turns opened, so it is no longer ready. */
    public void onADShow() {
        Log.d(TAG, positionName + "#" + id + " shown");
        if (managed) {
            setStatusOpened();
        }
    }

    public void onClicked() {
        Log.d(TAG, positionName + "#" + id + " clicked");
        if (managed) {
            ADManager.getInstance().onClicked(this);
        }
    }

    /** Tracks a splash event of an ad network's slot that has no request of its own. */
    public static void splashTrack(String agent, EVENTStatus event, String slotId) {
        Log.d(TAG, "splash " + agent + " " + event + " " + slotId);
    }

    private void setStatus(int newStatus, String message) {
        status = newStatus;
        Log.d(TAG, positionName + "#" + id + " " + message);
        if (statusListener != null) {
            statusListener.onStatusChanged(this, newStatus);
        }
        if (managed) {
            ADManager.getInstance().onStatusChanged(this, newStatus);
        }
    }
}
