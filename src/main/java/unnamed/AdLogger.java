/*
 * Writes info-level log lines and prefixes each message with "load: " or "show: ".
 */
package unnamed;

import android.util.Log;

public class AdLogger {
    public static void logLoad(String tag, String msg) {
        Log.i(tag, "load: " + msg);
    }

    public static void logShow(String tag, String msg) {
        Log.i(tag, "show: " + msg);
    }
}
