/*
 * Exercises the music tab against a real MusicService whose binder Robolectric hands to the
 * activity's bindService, so tests can check both the screen and the service's playing state.
 * setUp() fakes one-second media for every clip, builds and binds the service, then starts
 * MusicActivity and drains the main looper. Helpers tap a sound on a given ViewPager page, click
 * controls and read which drawable an icon was created from. later() jumps the clock forward so
 * the sleep timer fires.
 */
package com.dortabex.sleep.fragment

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dortabex.sleep.R
import com.dortabex.sleep.activity.MusicActivity
import com.dortabex.sleep.adapter.AdapterMusicList
import com.dortabex.sleep.service.MusicService
import com.dortabex.sleep.viewModel.ViewModelMusic
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FragmentMusicTest {

    private lateinit var binder: MusicService.LocalBinder
    private lateinit var controller: ActivityController<MusicActivity>
    private lateinit var root: View

    @Before
    fun setUp() {
        // The shadow player needs to know each clip; every raw clip plays for one second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val app = RuntimeEnvironment.getApplication()
        // Binding by hand gives the test the same binder instance that the activity will receive.
        binder = Robolectric.buildService(MusicService::class.java).create().get()
            .onBind(Intent()) as MusicService.LocalBinder
        // Robolectric hands this binder to every bindService, as the system would.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), binder
        )
        controller = Robolectric.buildActivity(MusicActivity::class.java).setup()
        // Drains posted work so that the fragment and its pages exist before root is read.
        idle()
        root = controller.get().requireViewById(R.id.fragment_container_view)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Moves the clock at once; idleFor would draw every frame of the turning wave on the way.
    private fun later(time: Duration) {
        ShadowSystemClock.advanceBy(time)
        idle()
    }

    private fun viewModel() = ViewModelProvider(controller.get())[ViewModelMusic::class.java]

    private fun selectedIds() = viewModel().musicList.flatten().filter { it.isSelected }.map { it.id }

    private fun tapSound(page: Int, index: Int) {
        root.findViewById<ViewPager>(R.id.view_pager_music).currentItem = page
        idle()
        val musicFragment = controller.get().supportFragmentManager.fragments.first { it is FragmentMusic }
        // Each page is a child fragment identified by its param1 argument, and its view is the
        // RecyclerView holding that page's sounds.
        val list = musicFragment.childFragmentManager.fragments
            .first { it.arguments?.getInt("param1") == page }.requireView() as RecyclerView
        // Throws on the !! if the row at that index has not been laid out.
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }

    private fun click(id: Int) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    private fun shownIcon(id: Int) =
        shadowOf(root.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun tapSound_playsOnlyIt_controlPausesAndResumes_timerStopsIt() {
        // Read before tapping, so that only this tap's increment is checked.
        val before = MMKV.defaultMMKV().decodeInt("key_user_play_music_times", 0)

        tapSound(0, 2)

        assertEquals(listOf(2), selectedIds())
        assertEquals(2, binder.music!!.id)
        assertTrue(binder.isPlaying)
        assertEquals(R.drawable.ic_icon_sy_3, shownIcon(R.id.iv_icon_large))
        assertEquals(R.drawable.ic_pause, shownIcon(R.id.iv_music_control))
        assertEquals(before + 1, MMKV.defaultMMKV().decodeInt("key_user_play_music_times", 0))

        // The control toggles: the first click pauses and the second resumes the same sound.
        click(R.id.iv_music_control)
        assertFalse(binder.isPlaying)
        assertEquals(R.drawable.ic_play, shownIcon(R.id.iv_music_control))
        click(R.id.iv_music_control)
        assertTrue(binder.isPlaying)
        assertEquals(2, binder.music!!.id)

        click(R.id.ib_count_down)
        click(R.id.rl_count_down_10)
        // The 10-minute timer has not fired after 9 minutes, but it has after just over 10.
        later(Duration.ofMinutes(9))
        assertTrue(binder.isPlaying)
        later(Duration.ofMinutes(1).plusSeconds(1))
        assertFalse(binder.isPlaying)
    }

    @Test
    fun secondTap_movesSelection_andLastMusicIsThePreviousOne() {
        tapSound(0, 2)
        // Tapping a sound on another page moves the selection there and pushes the earlier sound,
        // id 2, into lastMusic.
        tapSound(1, 1)

        assertEquals(listOf(9), selectedIds())
        assertEquals(2, viewModel().lastMusic.value!!.id)
        assertEquals(9, viewModel().currentMusic.value!!.id)
        assertEquals(9, binder.music!!.id)
    }

    @Test
    fun comingBack_tabAndSelectionFollowTheServicesMusic() {
        // The screen is paused while the service switches sound, so resume has to pick up the
        // change.
        controller.pause()
        // Another screen's player switched to a city sound (id 20) meanwhile.
        binder.playMusic(viewModel().musicList[2][4].copy(isSelected = false))
        controller.resume()
        idle()

        // On resume the pager turns to page 2, where id 20 sits, and the selection follows; with
        // no earlier tap, lastMusic is expected to be id 0.
        assertEquals(2, root.findViewById<ViewPager>(R.id.view_pager_music).currentItem)
        assertEquals(listOf(20), selectedIds())
        assertEquals(0, viewModel().lastMusic.value!!.id)
        assertEquals(R.drawable.ic_icon_sy_21, shownIcon(R.id.iv_icon_large))
        assertEquals(R.drawable.ic_pause, shownIcon(R.id.iv_music_control))
    }

    @Test
    fun timerSetToNone_cancelsTheRunningCountdown() {
        // Choosing none after the 10-minute option must cancel the first countdown, so playback is
        // still running after 11 minutes.
        tapSound(0, 0)
        click(R.id.ib_count_down)
        click(R.id.rl_count_down_10)
        click(R.id.ib_count_down)
        click(R.id.rl_count_down_none)

        later(Duration.ofMinutes(11))
        assertTrue(binder.isPlaying)
    }

    @Test
    fun recreatingTheScreenKeepsOneMusicFragment() {
        // Recreation restores fragments from saved state, and the count catches a second
        // FragmentMusic being added on top.
        controller.recreate()
        idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is FragmentMusic })
    }

    @Test
    fun aListOfAnotherSizeReplacesTheRowsShown() {
        val musicFragment = controller.get().supportFragmentManager.fragments.first { it is FragmentMusic }
        val list = musicFragment.childFragmentManager.fragments
            .first { it.arguments?.getInt("param1") == 0 }.requireView() as RecyclerView
        val shown = list.childCount
        (list.adapter as AdapterMusicList).setMusicList(viewModel().musicList[0].take(2))
        // Measures and lays out at the current size by hand, so the adapter change is applied
        // without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        // The first layout showed more than two rows, so dropping to two shows that the old rows
        // were replaced.
        assertTrue(shown > 2)
        assertEquals(2, list.childCount)
    }
}
