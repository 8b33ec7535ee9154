/*
 * Debounces taps on a view by setting one listener per call, which replaces any earlier listener.
 */
package unnamed

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click and ignores further clicks within [interval] ms. */
fun View.clickDebounce(interval: Long = 500, action: () -> Unit) {
    // Starting at -interval lets the first click through. Example with 500: clicks at 1000, 1300
    // and 1600 ms run, skip and run, because a skipped click does not move last.
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action()
        }
    }
}
