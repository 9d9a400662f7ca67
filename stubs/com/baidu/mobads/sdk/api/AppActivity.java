/*
 * Stands in for com.baidu.mobads.sdk.api.AppActivity of Baidu's Mobads SDK (not served): only the members
 * that the project calls. Keeps whether the SDK's landing page may show over the lock screen; no landing
 * page opens here.
 */
package com.baidu.mobads.sdk.api;

public class AppActivity {

    private static boolean lpShowWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        lpShowWhenLocked = show;
    }
}
