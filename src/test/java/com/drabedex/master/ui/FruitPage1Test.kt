/*
 * Drives the first fruit page inside a main activity: paging through load-more, refresh timing,
 * view rebuilds and the popup that a row tap opens.
 */
package com.drabedex.master.ui

import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class FruitPage1Test {
    private val activity = Robolectric.buildActivity(AarMainActivity::class.java).setup().get()
    /**
     * page0 exists right after setup because a launch with no saved state adds it.
     */
    private val page = activity.supportFragmentManager.findFragmentByTag("page0")!!.requireView()
    private val list = page.findViewById<RecyclerView>(R.id.recyclerView)
    private val refreshLayout = page.findViewById<SmartRefreshLayout>(R.id.refreshLayout)

    /**
     * Advances the paused main-looper clock and runs tasks posted with delays up to that time.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun loadMoreAppendsFourUntilTheCsvEnds() {
        // Expected counts are 4, 8, 10, 10. Each load-more adds up to four rows, so the second
        // adds only the last two and the third finds none.
        val counts = mutableListOf(list.adapter!!.itemCount)
        repeat(3) {
            refreshLayout.autoLoadMore()
            // Three seconds covers the page's delayed load.
            idleFor(3)
            counts += list.adapter!!.itemCount
        }
        assertEquals(listOf(4, 8, 10, 10), counts)
    }

    @Test
    fun rebuiltViewShowsTheListWithoutDuplicates() {
        val fragment = activity.supportFragmentManager.findFragmentByTag("page0")!!
        // Detach destroys the view and attach inflates a new one. Four rows, not eight, means the
        // rebuilt list is not filled twice.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertEquals(4, fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun refreshFinishesAfterOneSecond() {
        val times = mutableMapOf<RefreshState, Long>()
        refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onStateChanged(layout: RefreshLayout, old: RefreshState, new: RefreshState) {
                // Records the uptime of the latest entry into each state.
                times[new] = SystemClock.uptimeMillis()
            }
        })
        refreshLayout.autoRefresh()
        idleFor(5)
        // Integer division by 1000 accepts any gap from 1000 to 1999 ms, so 1200 ms gives 1.
        assertEquals(1, (times[RefreshState.RefreshFinish]!! - times[RefreshState.Refreshing]!!) / 1000)
        assertEquals(RefreshState.None, refreshLayout.state)
    }

    @Test
    fun tappedRowOpensThePopupThatShowsItAndItsImage() {
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // The popup intent carries the tapped row's title and image path under the two decoded
        // keys.
        assertEquals("Banana", intent.getStringExtra(StringDecoder.decode("+tbQy0xGhqhrUubAVWZZiQ==")))
        assertEquals("images/banana.png", intent.getStringExtra(StringDecoder.decode("6jhOjUQG2BU=")))

        val popup = Robolectric.buildActivity(FruitPage1PopUpActivity::class.java, intent).setup().get()
        assertEquals("Banana", popup.findViewById<TextView>(R.id.title).text)
        val desc = popup.findViewById<TextView>(R.id.desc)
        assertEquals("images/banana.png", desc.text)
        // Tapping the description opens a dialog that shows the enlarged image.
        desc.performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.enlarged_image).isShown)
        (desc.parent as ViewGroup).getChildAt(0).performClick()
        // The tap on the first child of the description's parent must close the popup, with
        // left_in_activity as the enter transition.
        assertTrue(popup.isFinishing)
        assertEquals(R.anim.left_in_activity, shadowOf(popup).pendingTransitionEnterAnimationResourceId)
    }
}
