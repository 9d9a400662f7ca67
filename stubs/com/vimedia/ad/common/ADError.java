/*
 * Stand-in for com.vimedia.ad.common.ADError of the vimedia ad aggregator (not served): why a load or
 * a show of an ad failed, as code, message, detail and extra text. Only the members that the project calls.
 */
package com.vimedia.ad.common;

public class ADError {

    public final String code;
    public final String message;
    public final String detail;
    public final String extra;

    public ADError(String code, String message, String detail, String extra) {
        this.code = code;
        this.message = message;
        this.detail = detail;
        this.extra = extra;
    }

    public String errorCode() {
        return code;
    }

    public String message() {
        return message;
    }

    /** All the fields as one line. */
    public String describe() {
        return "code=" + code + " message=" + message + " detail=" + detail + " extra=" + extra;
    }

    @Override
    public String toString() {
        return describe();
    }
}
