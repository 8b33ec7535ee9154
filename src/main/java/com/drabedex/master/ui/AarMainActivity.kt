/*
 * Hosts up to three page fragments in one container, tagged "page" plus the tab index. Tabs switch
 * pages by hiding and showing them rather than replacing them, so an off-screen page keeps its
 * state. Each page is created when its tab is first chosen. The activity finishes itself when it
 * is started with, or later given, an intent whose exit extra is true.
 */
package com.drabedex.master.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.drabedex.master.R
import unnamed.StringDecoder

/**
 * The launcher: the three fruit pages in one container, switched by three tabs, and the way to settings.
 */
class AarMainActivity : AppCompatActivity() {
    private val tabs = listOf(R.id.tab1, R.id.tab2, R.id.tab3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs.forEachIndexed { index, id -> findViewById<View>(id).setOnClickListener { showPage(index) } }
        findViewById<View>(R.id.settings).setOnClickListener { AarSettingActivity.start(this) }
        // After recreation the fragment manager restores the tagged pages and their hidden state,
        // so adding page 0 again would duplicate it.
        if (savedInstanceState == null) showPage(0)
        exitIfAsked(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        exitIfAsked(intent)
    }

    private fun exitIfAsked(intent: Intent) {
        // This runs on the launching intent and on each intent given later. The extra defaults to
        // false, so ordinary launches keep the activity open.
        if (intent.getBooleanExtra(StringDecoder.decode(""), false)) finish()
    }

    /** Adds each page once, then shows the chosen one and hides the others. */
    private fun showPage(index: Int) {
        // Example: showPage(0) at start adds only page0. showPage(1) then hides page0 and adds
        // page1. A later showPage(0) shows page0, hides page1 and skips page2, which was never
        // added.
        val transaction = supportFragmentManager.beginTransaction()
        tabs.indices.forEach { i ->
            val page = supportFragmentManager.findFragmentByTag("page$i")
            when {
                i != index -> page?.let { transaction.hide(it) }
                page != null -> transaction.show(page)
                else -> transaction.add(R.id.container, newPage(i), "page$i")
            }
        }
        // commit is asynchronous, so the pages change only when the main looper runs it, which is
        // why the tests idle after each tap.
        transaction.commit()
    }

    /**
     * Any index other than 0 or 1 yields the third page, and each page receives its tab's label as
     * its argument.
     */
    private fun newPage(index: Int): Fragment = when (index) {
        0 -> FruitPage1Fragment.newInstance(getString(R.string.tab_1))
        1 -> FruitPage2Fragment.newInstance(getString(R.string.tab_2))
        else -> FruitPage3Fragment.newInstance(getString(R.string.tab_3))
    }
}
