/*
 * Tests the main screen: switching bottom tabs, opening the music tab from an extra, and the
 * double-back exit. It also covers the queue of reached achievements, reopening an unfinished
 * record, the cat house result and the order of startup dialogs. start builds the activity and, by
 * default, waits until the cat house image is set, a sign that the database has been created and
 * filled. bar looks only among the root layout's direct children, because tab fragments reuse some
 * of the same ids. Database handles and waitUntil come from NavTestSupport, and dialogs are read
 * through ShadowDialog.
 */
package com.dortabex.sleep.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import com.dortabex.sleep.NavTestSupport.database
import com.dortabex.sleep.NavTestSupport.waitUntil
import com.dortabex.sleep.R
import com.dortabex.sleep.fragment.FragmentAnalysis
import com.dortabex.sleep.fragment.FragmentMusic
import com.dortabex.sleep.fragment.FragmentSnoring
import com.dortabex.sleep.room.table.DataAchievement
import com.dortabex.sleep.room.table.DataSleepInfo
import com.dortabex.sleep.service.MusicService
import com.dortabex.sleep.utils.TimeUtils
import com.dortabex.sleep.viewModel.ViewModelMusic
import com.tencent.mmkv.MMKV
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NavigationActivityTest {

    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    private fun start(showMusic: Boolean = false, waitForCat: Boolean = true): NavigationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
        if (showMusic) intent.putExtra("ShowMusicFragment", true)
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        // the selected cat is loaded from the database, which the app has then created and filled
        if (waitForCat) waitUntil { activity.bar<ImageView>(R.id.cat_house).drawable != null }
        return activity
    }

    /** A view of the main screen's own layout (the tabs reuse some of its ids). */
    private fun <T : View> NavigationActivity.bar(id: Int): T {
        // The content frame's first child is the activity's own layout. Only its direct children
        // are searched, and first throws when none has the id.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        @Suppress("UNCHECKED_CAST")
        return (0 until root.childCount).map { root.getChildAt(it) }.first { it.id == id } as T
    }

    /**
     * Tabs are switched by hiding and showing fragments, so visible means not hidden.
     */
    private fun shown(activity: NavigationActivity) =
        activity.supportFragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass }

    /**
     * Null when no dialog has been shown or it has no message view.
     */
    private fun latestDialogMessage(): String? =
        (ShadowDialog.getLatestDialog() as AlertDialog?)
            ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun bottomBarShowsOneTabAtATimeAndHighlightsIt() {
        val activity = start()
        val sleep = activity.bar<TextView>(R.id.sleep)
        val analysis = activity.bar<TextView>(R.id.analysis)
        // The snoring tab is the one shown at start.
        assertEquals(listOf(FragmentSnoring::class.java), shown(activity))

        analysis.performClick()
        waitUntil { shown(activity) == listOf(FragmentAnalysis::class.java) }
        assertEquals(activity.getColor(R.color.color_1), analysis.currentTextColor)
        assertEquals(activity.getColor(R.color.color_font_3), sleep.currentTextColor)
        // Index 1 of compoundDrawables is the top drawable (left, top, right, bottom).
        assertEquals(
            R.drawable.ic_navigation_analysis_highlight,
            shadowOf(analysis.compoundDrawables[1]).createdFromResId
        )

        sleep.performClick()
        waitUntil { shown(activity) == listOf(FragmentSnoring::class.java) }
        assertEquals(activity.getColor(R.color.color_1), sleep.currentTextColor)
        // After two tabs there are two fragments, so returning to a tab reuses its fragment
        // instead of adding another.
        assertEquals(2, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun showMusicFragmentExtraOpensTheMusicTab() {
        val app = RuntimeEnvironment.getApplication()
        // the music tab binds its service; Robolectric hands over this binder as the system would
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java),
            Robolectric.buildService(MusicService::class.java).create().get().onBind(Intent())
        )
        val activity = start(showMusic = true)
        assertEquals(listOf(FragmentMusic::class.java), shown(activity))
        assertEquals(
            activity.getColor(R.color.color_1),
            activity.bar<TextView>(R.id.music).currentTextColor
        )
    }

    @Test
    fun backOnceShowsAHintTwiceWithinASecondCloses() {
        val activity = start()
        // a first toast loads its classes, so the presses below come well within the second
        Toast.makeText(activity, "", Toast.LENGTH_SHORT)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.dialog_message_exit), ShadowToast.getTextOfLatestToast())
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backPressesMoreThanASecondApartDoNotClose() {
        val activity = start()
        activity.onBackPressed()
        // 1.1 s is past the one-second window, so the second press counts as a first press again.
        Thread.sleep(1100)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun reachedAchievementsShowOneAfterAnotherAndATapMarksEachSeen() {
        val activity = start()
        val pop = activity.bar<View>(R.id.achievement_pop)
        val title = pop.findViewById<TextView>(R.id.iv_mc)
        assertEquals(View.GONE, pop.visibility)

        // Setting the value on the main thread notifies observers at once, so the pop shows the
        // first item without waiting.
        ViewModelProvider(activity)[ViewModelMusic::class.java].achievementsReachedList.value =
            listOf(DataAchievement(13, 1, 1, 0, 4, 13), DataAchievement(1, 7, 7, 0, 0, 1))
        assertEquals(View.VISIBLE, pop.visibility)
        assertEquals(activity.getString(TimeUtils.getAchievementTitle(13)), title.text.toString())

        pop.performClick()
        assertEquals(activity.getString(TimeUtils.getAchievementTitle(1)), title.text.toString())
        pop.performClick()
        // A tap on the last queued achievement hides the pop.
        assertEquals(View.GONE, pop.visibility)

        val db = database()
        // Seen flags are written in the background, so the test waits until both ids are stored
        // with alreadyShow 1. Lists 4 and 0 are read together so both achievements are covered.
        waitUntil {
            runBlocking {
                (db.daoAchievementList().getAchievementList(4) + db.daoAchievementList().getAchievementList(0))
                    .filter { it.alreadyShow == 1 }.map { it.id }.sorted() == listOf(1, 13)
            }
        }
        // Only this test's own handle is closed.
        db.close()
    }

    @Test
    fun anUnfinishedRecordReopensItsScreenBySleepType() {
        val db = database()
        runBlocking {
            // An unfinished record with sleepType 1 makes the main screen open ActivityNap.
            db.daoSleep().addSleepInfo(
                DataSleepInfo(targetSleepMillis = System.currentTimeMillis(), sleepType = 1)
            )
        }
        // The handle is closed before the activity opens the same database.
        db.close()

        // this test's database was made without the app's first rows, so no cat is shown
        val activity = start(waitForCat = false)
        // Peeking waits without consuming, so nextStartedActivity below still returns the intent.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(
            ActivityNap::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className
        )
    }

    @Test
    fun catHouseResultStoresMoneyAndSelectsTheCat() {
        val activity = start()
        val catHouse = activity.bar<ImageView>(R.id.cat_house)
        // Before any result, the cat house shows cat 0's cub drawable.
        assertEquals(TimeUtils.getCatCubDrawableRes(0), shadowOf(catHouse.drawable).createdFromResId)

        catHouse.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UnityPlayerActivity::class.java.name, started.component?.className)

        // Delivers the result as if UnityPlayerActivity had finished with the user's money and
        // chosen cat.
        shadowOf(activity).receiveResult(
            started, Activity.RESULT_OK, Intent().putExtra("userMoney", 120).putExtra("catId", 3)
        )
        // The result is handled in the background, so the test waits for the stored cat id before
        // checking money and the image.
        waitUntil { MMKV.defaultMMKV().decodeInt("key_current_cat_id", 0) == 3 }
        assertEquals(120, MMKV.defaultMMKV().decodeInt("key_user_money", 0))
        assertEquals(TimeUtils.getCatCubDrawableRes(3), shadowOf(catHouse.drawable).createdFromResId)
    }

    @Test
    fun theAttentionNoticeComesFirstAndLeadsToHowToUse() {
        val activity = start()
        // On a first start the attention notice is the latest dialog.
        assertEquals(activity.getString(R.string.how_to_use_2), latestDialogMessage())

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Accepting the notice clears "key_show_pay_attention" and opens HowToUseActivity.
        waitUntil { !MMKV.defaultMMKV().decodeBool("key_show_pay_attention", true) }
        assertEquals(
            HowToUseActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className
        )
    }

    @Test
    fun theRateDialogComesThreeDaysAfterFirstOpenThenEverySevenDays() {
        val mmkv = MMKV.defaultMMKV()
        // With the attention notice off, the rate dialog can be the latest dialog.
        mmkv.encode("key_show_pay_attention", false)
        val now = System.currentTimeMillis()

        // Two days since first open is too early; four days is past the three-day wait.
        mmkv.encode("key_first_open_millisecond", now - 2 * day)
        start()
        assertNull(ShadowDialog.getLatestDialog())

        mmkv.encode("key_first_open_millisecond", now - 4 * day)
        val activity = start()
        assertEquals(activity.getString(R.string.rate_us_message), latestDialogMessage())
        // Clearing the shadow's record lets the next null check see only dialogs shown after it.
        ShadowDialog.reset()

        // Six days since the last rate dialog is too soon; eight is past the seven-day gap.
        mmkv.encode("key_last_time_show_rate_dialog", now - 6 * day)
        start()
        assertNull(ShadowDialog.getLatestDialog())

        mmkv.encode("key_last_time_show_rate_dialog", now - 8 * day)
        start()
        // Any of these activities can read the string, since they share the app's resources.
        assertEquals(activity.getString(R.string.rate_us_message), latestDialogMessage())
    }

    @Test
    fun aCachedUpdateIsOfferedBeforeTheRateDialog() {
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("key_show_pay_attention", false)
        mmkv.encode("key_allow_show_update_dialog", true)
        mmkv.encode("key_new_version_name", "1.2.0")
        mmkv.encode("key_new_version_features", "Quieter alarms")

        start()
        // With a cached update allowed, its features text is the latest dialog message.
        assertEquals("Quieter alarms", latestDialogMessage())
        // The rate time stays at its 0 default, so the rate dialog was not shown or recorded.
        assertEquals(0L, mmkv.decodeLong("key_last_time_show_rate_dialog", 0))
    }
}
