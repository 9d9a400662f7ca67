/*
 * Stands in for com.vimedia.ad.common.ADParam of the vimedia ad aggregator (not served): one ad
 * request of one ad position. Only the members that the project calls; the aggregator that would
 * react to the status changes is not here, so the one who made the request listens to them through
 * setStatusListener (this stand-in's own hook).
 */
package com.vimedia.ad.common;

import android.util.Log;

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

    /** Told of each status change of a request. */
    public interface StatusListener {
        void onStatusChanged(ADParam param, int status);
    }

    /** Told when a native ad's request closes, so the adapter can free the ad. */
    public interface NativeDataCloseListener {
        void onClose();
    }

    private static final String TAG = "ADParam";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private final String positionName;
    private final String code;
    private int status = STATUS_IDLE;
    private StatusListener statusListener;
    private NativeDataCloseListener nativeDataCloseListener;
    private com.vimedia.ad.nat.NativeData nativeData;
    private final java.util.Map<String, String> extraInfo = new java.util.HashMap<>();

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
        setStatus(STATUS_LOAD_FAIL, "load fail " + code + " " + msg);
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

    /** The ad position of this request; "msg" positions show feed ads. */
    public String getType() {
        return positionName;
    }

    public String getOpenType() {
        return positionName;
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

    /** A native ad's data has loaded: keeps it for the renderer and reports the load success. */
    public void setNativeDataLoadSuccess(com.vimedia.ad.nat.NativeData data) {
        nativeData = data;
        setStatusLoadSuccess();
    }

    /** The native ad data of a loaded native request, or null. */
    public com.vimedia.ad.nat.NativeData getNativeData() {
        return nativeData;
    }

    public void onDataLoaded() {
        Log.d(TAG, positionName + "#" + id + " data loaded");
    }

    public void onADShow() {
        Log.d(TAG, positionName + "#" + id + " shown");
    }

    public void onClicked() {
        Log.d(TAG, positionName + "#" + id + " clicked");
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
    }
}
