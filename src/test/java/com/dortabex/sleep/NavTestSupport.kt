package com.dortabex.sleep

import android.os.Looper
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.dortabex.sleep.room.AppDatabase
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Shared by the main screen, home tab and analysis tests. */
object NavTestSupport {
    /** Runs the main looper until [done] holds, letting work on Dispatchers.IO finish meanwhile. */
    fun waitUntil(done: () -> Boolean) {
        // The limit is counted once, from the first call.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            // Idles first, so the main-thread work posted since the last round runs before each
            // check.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("condition not met within 5 s")
            // The short sleep gives the background threads time between rounds.
            Thread.sleep(10)
        }
    }

    /** A second handle on the app's database file, to store and read rows around the screens. */
    fun database(): AppDatabase =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "sleep.db")
            .allowMainThreadQueries()
            .build()
}
