/* Stands in for Umeng's com.umeng.commonsdk.debug.UMLogUtils (not served): the help link of a log line is the line's own text. */
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    public static String makeUrl(String s) {
        return s;
    }
}
