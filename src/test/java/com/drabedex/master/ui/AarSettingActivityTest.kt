/*
 * Exercises the settings screen: the stored state of the push switch, debounced rows, the in-app
 * browser and the exit control.
 */
package com.drabedex.master.ui

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.drabedex.master.R
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class AarSettingActivityTest {
    private val activity = Robolectric.buildActivity(AarSettingActivity::class.java).setup().get()

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    @Test
    fun pushSwitchIsOnAtFirstAndKeepsItsState() {
        // switch_view starts checked. After one click, a second instance built afterwards sees it
        // off, so the state outlives the activity.
        val switch = activity.findViewById<SwitchMaterial>(R.id.switch_view)
        assertTrue(switch.isChecked)
        switch.performClick()
        val again = Robolectric.buildActivity(AarSettingActivity::class.java).setup().get()
        assertFalse(again.findViewById<SwitchMaterial>(R.id.switch_view).isChecked)
    }

    @Test
    fun rowsStartTheirScreensOncePerDebounceInterval() {
        // Both clicks fall within the debounce interval because the clock does not advance, so
        // only one start is queued.
        click(R.id.settingPolicy)
        click(R.id.settingPolicy)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        // nextStartedActivity removes what it returns, so null here proves there was no second
        // start.
        assertNull(shadowOf(activity).nextStartedActivity)
        click(R.id.settingSystem)
        // The system row's intent carries the package name as the scheme-specific part of its
        // data.
        assertEquals(activity.packageName, shadowOf(activity).nextStartedActivity.data!!.schemeSpecificPart)
    }

    @Test
    fun browserShowsTheTitleAndLoadsTheAddress() {
        WebViewActivity.start(activity, "http://localhost/doc", "Doc")
        // The browser is built from the intent that start queued, so the extras' keys match.
        val browser = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get()
        assertEquals("Doc", browser.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals("http://localhost/doc", shadowOf(browser.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun exitFinishesAndAsksTheMainScreenToClose() {
        // Exit finishes settings and also starts the main screen with the exit extra true, which
        // the main screen's exitIfAsked turns into finish.
        click(R.id.tvExit)
        assertTrue(activity.isFinishing)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AarMainActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra(StringDecoder.decode(""), false))
    }
}
