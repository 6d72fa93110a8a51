/*
 * Shows music categories in a tabbed pager and drives the bound MusicService through its
 * LocalBinder for play/pause and a sleep timer. The service is bound in onResume and unbound in
 * onPause; when the connection arrives, onServiceConnected syncs the play/pause icon, the wave
 * animation, the selected tab and the shared view model with what the service is already playing.
 * Later track choices come through the view model's playingMusic and reach the service only while
 * mBound is true. musicServiceIntent must exist (onAttach) before any bind, and waveAnimation
 * (initView) before any animation starts.
 */
package com.dortabex.sleep.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.dortabex.sleep.R
import com.dortabex.sleep.adapter.AdapterMusic
import com.dortabex.sleep.data.DataMusic
import com.dortabex.sleep.databinding.FragmentMusicBinding
import com.dortabex.sleep.enums.MusicType
import com.dortabex.sleep.service.MusicService
import com.dortabex.sleep.viewModel.ViewModelMusic
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FragmentMusic : Hilt_FragmentMusic(),
    View.OnClickListener {

    /**
     * Set in onCreateView; every click handler and connection callback reads views through it.
     */
    private lateinit var viewBinding: FragmentMusicBinding
    /**
     * Scoped to the activity, so every fragment of the same activity that uses activityViewModels
     * gets this same instance.
     */
    private val viewModel by activityViewModels<ViewModelMusic>()
    private lateinit var musicServiceIntent: Intent
    /**
     * Null until onServiceConnected and again after onServiceDisconnected; calls on it use ?., so
     * taps made without a connection do nothing to the service.
     */
    private var mMusicServiceBinder: MusicService.LocalBinder? = null
    /**
     * True only between onServiceConnected and the next unbind or disconnect; the playingMusic
     * observer acts only while it is set.
     */
    private var mBound: Boolean = false
    /**
     * Records that bindService returned true, which is what makes the later unbindService call
     * valid.
     */
    private var mBindRequested: Boolean = false
    private var waveAnimation: RotateAnimation? = null

    @Inject lateinit var adapterMusic: AdapterMusic

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built here so it exists before onResume binds and before the observer or a click starts
        // the service.
        musicServiceIntent = Intent(requireContext(), MusicService::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMusicBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Bind and unbind are paired through resume and pause, so each resume issues a fresh bind
        // and the connection is held only while the fragment is resumed.
        bindMusicService()
    }

    override fun onPause() {
        super.onPause()
        unbindMusicService()
    }

    private fun initView() {
        viewBinding.ibCountDown.setOnClickListener(this)
        viewBinding.ivMusicControl.setOnClickListener(this)

        // The when in onServiceConnected picks pages 0 to 4 by music type, so the order of these
        // titles and that mapping have to stay aligned.
        adapterMusic.setTitleList(listOf(
            getString(R.string.music_tab_1),
            getString(R.string.music_tab_2),
            getString(R.string.music_tab_3),
            getString(R.string.music_tab_4),
            getString(R.string.music_tab_5)
        ))
        viewBinding.viewPagerMusic.adapter = adapterMusic
        viewBinding.tabLayoutMusic.setupWithViewPager(viewBinding.viewPagerMusic)

        // The popup's own backdrop is clickable; onClick treats a tap on it like btnCancel and
        // closes the popup.
        viewBinding.rlCountDownPop.setOnClickListener(this)
        viewBinding.rlCountDownNone.setOnClickListener(this)
        viewBinding.rlCountDown10.setOnClickListener(this)
        viewBinding.rlCountDown20.setOnClickListener(this)
        viewBinding.rlCountDown30.setOnClickListener(this)
        viewBinding.rlCountDown60.setOnClickListener(this)
        viewBinding.btnCancel.setOnClickListener(this)

        // One full turn from 0 to 360 degrees, pivoting on the view's centre (0.5 of its own width
        // and height).
        waveAnimation = RotateAnimation(
            0f,
            360f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        waveAnimation?.interpolator = LinearInterpolator()
        // With a linear interpolator, 5000 ms per turn gives a steady 72 degrees per second,
        // repeated without end.
        waveAnimation?.duration = 5000
        waveAnimation?.repeatCount = Animation.INFINITE
    }

    private fun observeViewModel() {
        // Values delivered before the service connects are ignored, because mBound is still false
        // at that point.
        viewModel.playingMusic.observe(viewLifecycleOwner) { music ->
            if (mBound) {
                // Started as well as bound, so playback can go on after onPause unbinds; a started
                // service is not stopped just because its clients unbind.
                activity?.startService(musicServiceIntent)
                mMusicServiceBinder?.playMusic(music)
                setImage(music)
                setMediaControlImage(false)
                startWaveAnimation()
            }
        }
    }

    private fun bindMusicService() {
        // == true turns the null result of a detached activity into false, so no unbind is
        // attempted later.
        mBindRequested = activity?.bindService(musicServiceIntent, musicServiceConnection, Context.BIND_AUTO_CREATE) == true
    }

    private fun unbindMusicService() {
        // unbindService on a connection that is not bound throws IllegalArgumentException, so the
        // flag guards it; a bind still waiting for its connection is undone too. The flags are
        // cleared first so callbacks made after this see the fragment as unbound.
        if (mBindRequested) {
            mBindRequested = false
            mBound = false
            activity?.unbindService(musicServiceConnection)
        }
    }

    private val musicServiceConnection = object : ServiceConnection {

        override fun onServiceDisconnected(name: ComponentName) {
            // Android calls this when the service's process goes away unexpectedly; the binding
            // itself remains, so mBindRequested stays true and onPause still unbinds.
            mBound = false
            mMusicServiceBinder = null
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mBound = true
            // Any exception while syncing is printed and dropped, so the callback never throws,
            // though the UI may be left partly updated.
            try {
                mMusicServiceBinder =
                    service as MusicService.LocalBinder
                // A null binder counts as not playing and shows the play icon.
                if (mMusicServiceBinder?.isPlaying == true) {
                    viewBinding.ivMusicControl.setImageResource(R.drawable.ic_pause)
                    startWaveAnimation()
                } else {
                    viewBinding.ivMusicControl.setImageResource(R.drawable.ic_play)
                    cancelWaveAnimation()
                }
                if (mMusicServiceBinder?.music != null) {
                    // Chooses the tab for the service's current track, for example ANIMAL selects
                    // page 1; any other type leaves the current page unchanged.
                    when (mMusicServiceBinder!!.music!!.type) {
                        MusicType.NATURE -> {
                            viewBinding.viewPagerMusic.currentItem = 0

                        }
                        MusicType.ANIMAL -> {
                            viewBinding.viewPagerMusic.currentItem = 1

                        }
                        MusicType.CITY -> {
                            viewBinding.viewPagerMusic.currentItem = 2

                        }
                        MusicType.SCENES -> {
                            viewBinding.viewPagerMusic.currentItem = 3

                        }
                        MusicType.ATMOSPHERE -> {
                            viewBinding.viewPagerMusic.currentItem = 4

                        }
                        else -> {}
                    }
                    // Hands the service's current track to the shared view model and shows its
                    // large icon, so the screen matches what the service holds.
                    viewModel.resumeView(mMusicServiceBinder!!.music!!)
                    setImage(mMusicServiceBinder!!.music!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onClick(v: View?) {
        // Views are matched by equality with the binding's views; a null view matches no branch
        // and nothing happens.
        when (v) {
            viewBinding.ibCountDown -> {
                viewBinding.rlCountDownPop.visibility = View.VISIBLE
            }
            // Toggles on the service's isPlaying; without a binder it takes the play branch, which
            // starts the service but plays nothing yet.
            viewBinding.ivMusicControl -> {
                if (mMusicServiceBinder?.isPlaying==true) {
                    mMusicServiceBinder?.pauseMusic()
                    setMediaControlImage(true)
                    cancelWaveAnimation()
                } else {
                    // Plays whatever track the view model currently holds.
                    activity?.startService(musicServiceIntent)
                    mMusicServiceBinder?.playMusic(viewModel.getMusic())
                    setMediaControlImage(false)
                    startWaveAnimation()
                }
            }
            // Each timer row marks only itself with the paw icon, clears the other four, closes
            // the popup and then tells the service.
            viewBinding.rlCountDownNone -> {
                // Passing resource 0 removes the image from that view.
                viewBinding.ivCountDownNone.setImageResource(R.drawable.ic_cat_paw)
                viewBinding.ivCountDown10.setImageResource(0)
                viewBinding.ivCountDown20.setImageResource(0)
                viewBinding.ivCountDown30.setImageResource(0)
                viewBinding.ivCountDown60.setImageResource(0)
                viewBinding.rlCountDownPop.visibility = View.GONE
                mMusicServiceBinder?.cancelCountDown()
                Toast.makeText(context, R.string.music_count_down_msg_none, Toast.LENGTH_LONG).show()
            }
            viewBinding.rlCountDown10 -> {
                viewBinding.ivCountDownNone.setImageResource(0)
                viewBinding.ivCountDown10.setImageResource(R.drawable.ic_cat_paw)
                viewBinding.ivCountDown20.setImageResource(0)
                viewBinding.ivCountDown30.setImageResource(0)
                viewBinding.ivCountDown60.setImageResource(0)
                viewBinding.rlCountDownPop.visibility = View.GONE
                // 1000L * 60 * 10 = 600,000 ms, ten minutes; the L makes the product a Long, and
                // sixty minutes gives 3,600,000 ms.
                mMusicServiceBinder?.startCountDown(1000L * 60 * 10)
                Toast.makeText(context, R.string.music_count_down_msg_10, Toast.LENGTH_LONG).show()
            }
            viewBinding.rlCountDown20 -> {
                viewBinding.ivCountDownNone.setImageResource(0)
                viewBinding.ivCountDown10.setImageResource(0)
                viewBinding.ivCountDown20.setImageResource(R.drawable.ic_cat_paw)
                viewBinding.ivCountDown30.setImageResource(0)
                viewBinding.ivCountDown60.setImageResource(0)
                viewBinding.rlCountDownPop.visibility = View.GONE
                mMusicServiceBinder?.startCountDown(1000L * 60 * 20)
                Toast.makeText(context, R.string.music_count_down_msg_20, Toast.LENGTH_LONG).show()
            }
            viewBinding.rlCountDown30 -> {
                viewBinding.ivCountDownNone.setImageResource(0)
                viewBinding.ivCountDown10.setImageResource(0)
                viewBinding.ivCountDown20.setImageResource(0)
                viewBinding.ivCountDown30.setImageResource(R.drawable.ic_cat_paw)
                viewBinding.ivCountDown60.setImageResource(0)
                viewBinding.rlCountDownPop.visibility = View.GONE
                mMusicServiceBinder?.startCountDown(1000L * 60 * 30)
                Toast.makeText(context, R.string.music_count_down_msg_30, Toast.LENGTH_LONG).show()
            }
            viewBinding.rlCountDown60 -> {
                viewBinding.ivCountDownNone.setImageResource(0)
                viewBinding.ivCountDown10.setImageResource(0)
                viewBinding.ivCountDown20.setImageResource(0)
                viewBinding.ivCountDown30.setImageResource(0)
                viewBinding.ivCountDown60.setImageResource(R.drawable.ic_cat_paw)
                viewBinding.rlCountDownPop.visibility = View.GONE
                mMusicServiceBinder?.startCountDown(1000L * 60 * 60)
                Toast.makeText(context, R.string.music_count_down_msg_60, Toast.LENGTH_LONG).show()
            }
            // Closes the popup without changing the timer.
            viewBinding.btnCancel, viewBinding.rlCountDownPop -> {
                viewBinding.rlCountDownPop.visibility = View.GONE
            }
        }
    }

    private fun setImage(dataMusic: DataMusic) {
        // The track's icon field is used as a drawable resource id.
        viewBinding.ivIconLarge.setImageResource(dataMusic.icon)
    }

    /**
     * showPlay is true in the paused state, so the button offers play; false shows pause while
     * music plays.
     */
    private fun setMediaControlImage(showPlay: Boolean) {
        if (showPlay) {
            viewBinding.ivMusicControl.setImageResource(R.drawable.ic_play)
        } else {
            viewBinding.ivMusicControl.setImageResource(R.drawable.ic_pause)
        }
    }

    private fun startWaveAnimation() {
        // Any running rotation is cleared first, so each call restarts the shared animation from
        // angle 0.
        cancelWaveAnimation()
        viewBinding.wave.startAnimation(waveAnimation)
    }

    private fun cancelWaveAnimation() {
        // Stops the rotation and leaves the view unrotated.
        viewBinding.wave.clearAnimation()
    }
}
