package com.dortabex.sleep.activity

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.dortabex.sleep.R
import com.dortabex.sleep.room.AppDatabase
import com.dortabex.sleep.room.table.DataAchievement
import com.dortabex.sleep.viewModel.ViewModelAchievementList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityAchievementTest {

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Checks before each wait and returns as soon as the condition holds. A timeout returns
        // silently, so the assertions that follow report the failure.
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open(): Pair<ActivityAchievement, List<Any>> {
        val activity = Robolectric.buildActivity(ActivityAchievement::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[ViewModelAchievementList::class.java]
        // The view model loads the list in the background, so its first value may still be empty.
        waitFor { !viewModel.achievementList.value.isNullOrEmpty() }
        // A copy, so a later reload cannot change what the caller holds.
        return activity to viewModel.achievementList.value!!.toList()
    }

    private fun text(activity: ActivityAchievement, position: Int, id: Int): String {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Only rows currently laid out have a holder; the !! fails for a row that is off the
        // screen.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<TextView>(id).text.toString()
    }

    @Test
    fun showsTheProgress_andTheAchievementsUnderTheirFiveTitles_andATapMarksAReachedOneSeen() {
        val (first, items) = open()
        val achievements = items.filterIsInstance<DataAchievement>()
        // each title is followed by its own section, in the order of the five titles
        val titles = listOf(R.string.achievement_0, R.string.achievement_3, R.string.achievement_7,
            R.string.achievement_10, R.string.achievement_13).map { first.getString(it) }
        assertEquals(titles, items.filterIsInstance<String>())
        var section = -1
        // The first item is the progress row and is skipped. The section starts at -1 and rises at
        // each title, so every achievement must carry the type of the title before it, 0 to 4.
        items.drop(1).forEach { if (it is String) section++ else assertEquals(section, (it as DataAchievement).type) }
        // Position 1 is the first title, because position 0 holds the progress row.
        assertEquals(titles[0], text(first, 1, R.id.achievement_title))

        // the sleep flow reaches achievement 1
        val app = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "sleep.db").allowMainThreadQueries().build()
        val dao = db.daoAchievementList()
        // Setting the day count to achievement 1's total makes it reached and not yet shown.
        dao.updateSleepDays(achievements.first { it.id == 1 }.total)
        assertTrue(runBlocking { dao.getAchievementReachedButNotShow() }.any { it.id == 1 })

        // A second activity, so the list is loaded again from the database.
        val (activity, reloaded) = open()
        assertEquals(
            activity.getString(R.string.achievement_progress, 1, achievements.size),
            text(activity, 0, R.id.progress_text)
        )
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val position = reloaded.indexOfFirst { it is DataAchievement && it.id == 1 }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The click marks it as shown in a database write off the main thread, hence the wait.
        waitFor { runBlocking { dao.getAchievementReachedButNotShow() }.none { it.id == 1 } }

        // Repeated because waitFor does not fail on a timeout.
        assertTrue(runBlocking { dao.getAchievementReachedButNotShow() }.none { it.id == 1 })
        // Closes this test's own handle on the database.
        db.close()
    }
}
