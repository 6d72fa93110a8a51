package com.dortabex.sleep.base

import com.tencent.mmkv.MMKV

/**
 * The application the Hilt component tree is named for; Hilt_BaseApplication builds that tree.
 */
class BaseApplication : Hilt_BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate has injected, and before any activity is created, so MMKV is
        // ready for every screen.
        MMKV.initialize(this)
    }
}
