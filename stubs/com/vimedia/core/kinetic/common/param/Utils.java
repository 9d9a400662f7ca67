/*
 * Stand-in for com.vimedia.core.kinetic.common.param.Utils of the vimedia Kinetic SDK (not served):
 * keeps its debug switch. Only the members that the project calls.
 */
package com.vimedia.core.kinetic.common.param;

public class Utils {

    private static int db;

    public static void setDB(int value) {
        db = value;
    }

    public static int getDB() {
        return db;
    }

    /** The running app's package name. */
    public static String get_package_name() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app == null ? "" : ((android.content.Context) app).getPackageName();
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
