/*
 * Boots the app the way the launcher would, then prints the activity's title and every visible
 * non-empty text on screen, depth-first in child order.
 */
package com.drabedex.master

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric, its host here, as Android's launcher does: the manifest's launcher intent,
 * then the activity it names. Prints what the screen shows. Run: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // Resolves the manifest's MAIN/LAUNCHER activity, and the !! fails the run if the manifest
        // declares none.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // Runs posted work, such as the first page's fragment commit, so that work is on screen
        // before printing starts.
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${activity.title} ==")
        printShown(activity.window.decorView)
    }

    private fun printShown(view: View) {
        // isShown also checks every ancestor, so a hidden page's whole subtree is skipped. Buttons
        // are TextViews, so their labels print too.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printShown(view.getChildAt(it)) }
    }
}
