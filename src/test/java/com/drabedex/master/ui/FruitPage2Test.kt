/*
 * Checks the ranking page. Each tab button must change the three top cards and the seventeen list
 * rows, and must mark itself as chosen with an orange bar and larger text.
 */
package com.drabedex.master.ui

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FruitPage2Test {
    private val activity = Robolectric.buildActivity(AarMainActivity::class.java).setup().get()
    /**
     * Tab 2 adds page1 through a posted commit, so the looper is idled before page1 is looked up.
     */
    private val page = activity.run {
        findViewById<Button>(R.id.tab2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        supportFragmentManager.findFragmentByTag("page1")!!.requireView()
    }
    private val list = page.findViewById<RecyclerView>(R.id.recyclerView)
    private val buttons = listOf(R.id.button1, R.id.button2, R.id.button3).map { page.findViewById<Button>(it) }

    private fun text(id: Int) = page.findViewById<TextView>(id).text.toString()

    private fun rows(): List<String> {
        // A short idle lets the list lay out after a tab change. findViewHolderForAdapterPosition
        // returns null for rows that are not laid out, which fails the !!.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.itemName).text.toString()
        }
    }

    /**
     * The chosen style is a two-layer LayerDrawable whose bottom layer is a GradientDrawable
     * filled with deepOrange. Any other background counts as not chosen.
     */
    private fun hasOrangeBar(button: Button) = button.background.let { it is LayerDrawable && it.numberOfLayers == 2 &&
        (it.getDrawable(0) as? GradientDrawable)?.color?.defaultColor == activity.getColor(R.color.deepOrange) }

    private fun assertShows(chosen: Int, cards: List<String>, firstRow: String, lastRow: String) {
        assertEquals(cards, listOf(text(R.id.rank1Title), text(R.id.rank2Title), text(R.id.rank3Title)))
        val rows = rows()
        assertEquals(listOf(17, firstRow, lastRow), listOf(rows.size, rows.first(), rows.last()))
        buttons.forEachIndexed { i, button ->
            assertEquals(i == chosen, hasOrangeBar(button))
            // Compares each button with the next one in a cycle. For chosen 0, button 0 is larger
            // than 1, 1 is not larger than 2, and 2 is not larger than 0.
            assertEquals(i == chosen, button.textSize > buttons[(i + 1) % 3].textSize)
        }
    }

    @Test
    fun tabsSwitchCardsAndRows() {
        assertShows(0, listOf("Guava", "Blackcurrant", "Kiwi"), "Lychee", "Persimmon")
        assertEquals("Richest in vitamin C", text(R.id.rank1Desc))
        buttons[1].performClick()
        assertShows(1, listOf("Coconut", "Date", "Avocado"), "Durian", "Pineapple")
        assertTrue(buttons[1].isSelected && !buttons[0].isSelected)
        buttons[2].performClick()
        assertShows(2, listOf("Date", "Fig", "Grape"), "Lychee", "Strawberry")
        assertTrue(buttons[2].isSelected && !buttons[1].isSelected)
        // Returning to the first tab must restore its original cards and rows.
        buttons[0].performClick()
        assertShows(0, listOf("Guava", "Blackcurrant", "Kiwi"), "Lychee", "Persimmon")
    }
}
