/*
 * Runs repository calls against the Room database that RoomModule builds on the Robolectric
 * application, closing it after each test. The expectations rest on the database's starting rows:
 * cat 0 is selected, and one play with the cat reaches the achievement with id 5.
 */
package com.dortabex.sleep.room

import com.dortabex.sleep.di.RoomModule
import com.dortabex.sleep.repository.RepAchievementList
import com.dortabex.sleep.repository.RepCatList
import com.dortabex.sleep.repository.RepSleep
import com.dortabex.sleep.room.table.DataSleepInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The database as RoomModule builds it, through the repositories the view models use. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val db = RoomModule().provideAppDatabase(RuntimeEnvironment.getApplication())

    @After
    fun close() = db.close()

    @Test
    fun selectedCatStartsAsCatZeroAndFollowsTheSavedSelection() = runBlocking {
        val repCatList = RepCatList(db)
        assertEquals(0, repCatList.getCat().id)
        val cats = repCatList.getCatList()
        // isSelected is an Int flag. Cat 0 is cleared and cat 3 set, so the saved list no longer
        // has cat 0 selected and getCat follows the flag to cat 3.
        cats[0].isSelected = 0
        cats[3].isSelected = 1
        repCatList.updateCatList(cats)
        assertEquals(3, repCatList.getCat().id)
    }

    @Test
    fun reachedAchievementIsOfferedUntilClicked() = runBlocking {
        val repAchievementList = RepAchievementList(db)
        repAchievementList.updatePlayWithCat(1)
        val reached = repAchievementList.getAchievementReachedButNotShow()
        assertEquals(listOf(5), reached.map { it.id })
        repAchievementList.achievementClick(reached[0])
        assertTrue(repAchievementList.getAchievementReachedButNotShow().isEmpty())
        // The result is compared with 1, so it gives a number of reached achievements, not a list.
        assertEquals(1, repAchievementList.getAchievementReachedList())
    }

    @Test
    fun latestIncompleteSleepIsTheOneNotYetEnded() = runBlocking {
        val repSleep = RepSleep(db)
        // The first row has a get-up time and the second has none, so only the second counts as
        // incomplete.
        repSleep.addSleepInfo(DataSleepInfo(realSleepMillis = 1_000L, realGetUpMillis = 5_000L))
        repSleep.addSleepInfo(DataSleepInfo(realSleepMillis = 9_000L))
        assertEquals(9_000L, repSleep.getLatestIncompleteData()?.realSleepMillis)
    }
}
