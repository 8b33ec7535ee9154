/*
 * Checks the third page's four lists: their starting contents, load-more growth that survives a
 * view rebuild, and the popup opened from a card.
 */
package com.drabedex.master.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FruitPage3Test {
    private val activity = Robolectric.buildActivity(AarMainActivity::class.java).setup().get()
    private val page = activity.run {
        findViewById<Button>(R.id.tab3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        supportFragmentManager.findFragmentByTag("page2")!!.requireView()
    }
    /**
     * The lists are ordered as the binding numbers them; the test names call them seasons, and the
     * fourth is winter.
     */
    private val lists = listOf(R.id.recyclerView1, R.id.recyclerView2, R.id.recyclerView3, R.id.recyclerView4)
        .map { page.findViewById<RecyclerView>(it) }

    /**
     * Row 0 is read through itemTitle, from the page 1 row layout that these cards share.
     */
    private fun firstName(list: RecyclerView) =
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.itemTitle).text

    @Test
    fun fourSeasonsOfFour() {
        assertEquals(listOf(4, 4, 4, 4), lists.map { it.adapter!!.itemCount })
        assertEquals(listOf("Strawberry", "Watermelon", "Persimmon", "Orange"), lists.map { firstName(it) })
    }

    @Test
    fun loadMoreAddsTheNextFourToTheFirstRowAndARebuiltViewKeepsThem() {
        // Load-more is expected to grow the first list from four to eight.
        page.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(8, lists[0].adapter!!.itemCount)
        val fragment = activity.supportFragmentManager.findFragmentByTag("page2")!!
        // Page 1's rebuilt list falls back to four, but this page keeps the loaded rows across
        // detach and attach.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertEquals(8, fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView1).adapter!!.itemCount)
    }

    @Test
    fun tappedWinterCardOpensThePopup() {
        // Tapping the second card of the fourth list starts the popup and sets right_in_activity
        // as the enter transition.
        lists[3].findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(R.anim.right_in_activity, shadowOf(activity).pendingTransitionEnterAnimationResourceId)

        val popup = Robolectric.buildActivity(FruitPage3PopUpActivity::class.java, intent).setup().get()
        val title = popup.findViewById<TextView>(R.id.title)
        assertEquals("Tangerine", title.text)
        assertEquals("Small citrus that peels easily", popup.findViewById<TextView>(R.id.desc).text)
        // Tapping the image opens the enlarged copy in a dialog, and the first child of the
        // title's parent then closes the popup.
        popup.findViewById<View>(R.id.image).performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.enlarged_image).isShown)
        (title.parent as ViewGroup).getChildAt(0).performClick()
        assertTrue(popup.isFinishing)
    }
}
