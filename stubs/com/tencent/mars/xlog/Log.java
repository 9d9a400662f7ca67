// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog), which is not served: lines go to android.util.Log,
// nothing is buffered or written to xlog files; only the members the app calls.
package com.tencent.mars.xlog;

public class Log {
    private Log() {
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    /** Nothing is buffered: nothing to flush. */
    public static void appenderFlushSync(boolean isSync) {
    }

    /** No xlog file is open: nothing to close. */
    public static void appenderClose() {
    }
}
