/*
 * Scales by the current width in dp, and dividing by 180f keeps fractions: step 5 on a 400dp
 * screen gives 11.11sp, not 11.
 */
package unnamed

import androidx.fragment.app.Fragment

object TextSizeHelper {
    /** Tab text size in sp: the step scaled to the screen width (16sp for step 8 on a 360dp screen). */
    fun sizeFor(fragment: Fragment, step: Int): Float = step * fragment.resources.configuration.screenWidthDp / 180f
}
