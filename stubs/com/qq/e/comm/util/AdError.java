/*
 * Stands in for com.qq.e.comm.util.AdError of Tencent's GDT (Youlianghui) ad SDK (not served): the
 * code and message of a failed ad request.
 */
package com.qq.e.comm.util;

public class AdError {

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
