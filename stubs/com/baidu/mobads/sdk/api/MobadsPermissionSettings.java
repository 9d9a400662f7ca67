/*
 * Stands in for com.baidu.mobads.sdk.api.MobadsPermissionSettings of Baidu's Mobads SDK (not served):
 * only the members that the project calls. Keeps the permissions that the app grants the SDK; nothing
 * here reads the device id or the app list.
 */
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {

    private static boolean readDeviceID;
    private static boolean appList;

    public static void setPermissionReadDeviceID(boolean allow) {
        readDeviceID = allow;
    }

    public static void setPermissionAppList(boolean allow) {
        appList = allow;
    }
}
