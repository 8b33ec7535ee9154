/*
 * Drives the full-screen video adapter through loadAd and showAd with a recording callback, so
 * each test compares the exact order of reported events. Each adapter gets its position id as a
 * string in the config item. The SDK loader used here succeeds for an id above zero and fails with
 * code 40003 otherwise. After loadAd, load() idles the main looper so that callbacks posted to the
 * main thread arrive before the assertions read the list.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import com.kwad.sdk.core.response.model.AdInfo
import com.yao.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KsFullScreenVideoAdAdapterTest {
    /**
     * Holds one entry per callback, in call order. JUnit creates a new test instance for each test
     * method, so every test starts with an empty list.
     */
    private val reported = mutableListOf<String>()
    private val callback = object : AdCallback {
        override fun onAdLoaded() { reported += "loaded" }
        override fun onAdFailed(msg: String) { reported += "failed $msg" }
        override fun onAdClicked() { reported += "clicked" }
        override fun onAdShowed() { reported += "showed" }
        override fun onVideoFinish() { reported += "finished" }
        override fun onSkippedVideo() { reported += "skipped" }
        override fun onPageDismissed() { reported += "dismissed" }
        override fun onAdClosed() { reported += "closed" }
    }
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    private fun adapter(position: String) = KsFullScreenVideoAdAdapter(
        RuntimeEnvironment.getApplication(), AdSlot(),
        PositionConfigBean.PositionConfigItem().apply { adId = position }, callback, AdRequest(), "app"
    )

    private fun load(adapter: KsFullScreenVideoAdAdapter) = adapter.apply {
        loadAd()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun validPositionLoadsAndPlays() {
        val adapter = load(adapter("7"))
        assertEquals(listOf("loaded"), reported)
        adapter.showAd(activity)
        // Neither click nor skip is set, so play end is reported as finished, followed by
        // dismissed and closed.
        assertEquals(listOf("loaded", "showed", "finished", "dismissed", "closed"), reported)
        assertEquals(7L, (adapter.adInfo as AdInfo).posId)
    }

    @Test
    fun clickedAndSkippedAdReportsThem() {
        val adapter = load(adapter("7"))
        (adapter.adInfo as AdInfo).apply { clicked = true; skipped = true }
        // Expected: clicked comes right after showed, and skipped takes the place of finished.
        adapter.showAd(activity)
        assertEquals(listOf("loaded", "showed", "clicked", "skipped", "dismissed", "closed"), reported)
    }

    @Test
    fun invalidPositionReloadsOnceAndReportsTheFailure() {
        // A single loadAd call with position 0 must produce exactly two failure entries, each
        // carrying code 40003 and the invalid-id message.
        load(adapter("0"))
        assertEquals(2, reported.size)
        assertTrue(reported.all { it.startsWith("failed 40003") && it.endsWith("invalid position id 0") })
    }

    @Test
    fun showBeforeLoadReportsNothing() {
        // Nothing was loaded, so showing must report nothing at all, not even a failure.
        adapter("7").showAd(activity)
        assertTrue(reported.isEmpty())
    }
}
