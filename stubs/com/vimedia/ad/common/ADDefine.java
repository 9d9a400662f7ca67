/*
 * Stand-in for com.vimedia.ad.common.ADDefine of the vimedia ad aggregator (not served): its constants.
 * Only the members that the project calls.
 */
package com.vimedia.ad.common;

public class ADDefine {

    /** The result of opening (showing) an ad. */
    public enum ADResult {
        SUCCESS, FAIL
    }
}
