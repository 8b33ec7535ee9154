/*
 * Initializes SpHelper when the process starts, before any screen can read its preferences.
 */
package com.drabedex.master

import android.app.Application
import unnamed.SpHelper

class AarApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        SpHelper.init(this)
    }
}
