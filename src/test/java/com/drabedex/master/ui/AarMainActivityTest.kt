/*
 * Checks the main screen's tab switching, its settings control and the exit extra on an activity
 * lifecycle driven by Robolectric.
 */
package com.drabedex.master.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class AarMainActivityTest {
    /**
     * The controller is kept so that newIntent can deliver intents to this same running instance.
     */
    private val controller = Robolectric.buildActivity(AarMainActivity::class.java).setup()
    private val activity = controller.get()

    private fun page(index: Int) = activity.supportFragmentManager.findFragmentByTag("page$index")

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        // Fragment commits are posted, so the looper must run before the pages are checked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun launchShowsPage1WithItsItems() {
        assertTrue(page(0) is FruitPage1Fragment && page(0)!!.isVisible)
        // Four is the first page's initial batch; load-more adds the rest later.
        assertEquals(4, page(0)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun tabsShowOnePageAndHideTheOthers() {
        // After each tap only the chosen page is visible, and pages that were already added stay
        // in the manager, hidden.
        tap(R.id.tab2)
        assertTrue(page(1) is FruitPage2Fragment && page(1)!!.isVisible)
        assertTrue(page(0)!!.isHidden)
        tap(R.id.tab3)
        assertTrue(page(2) is FruitPage3Fragment && page(2)!!.isVisible)
        assertTrue(page(0)!!.isHidden && page(1)!!.isHidden)
        tap(R.id.tab1)
        assertTrue(page(0)!!.isVisible && page(2)!!.isHidden)
    }

    @Test
    fun settingsControlStartsSettings() {
        tap(R.id.settings)
        assertEquals(AarSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun exitExtraFinishesTheApp() {
        // A plain intent reaches onNewIntent without finishing the activity. The same intent with
        // the exit extra set to true finishes it.
        controller.newIntent(Intent(activity, AarMainActivity::class.java))
        assertFalse(activity.isFinishing)
        controller.newIntent(Intent(activity, AarMainActivity::class.java).putExtra(StringDecoder.decode(""), true))
        assertTrue(activity.isFinishing)
    }
}
