/*
 * Plays audio tracks through a bound MusicService and keeps this screen in step with it: three
 * tabbed pages of tracks, a play/pause button, a countdown popup and a queue of achievement
 * popups. ViewModelMusic emits the clicked track, which is handed to the service and also picks
 * the artwork, while the service's status LiveData drives the play/pause icon. The service is
 * started and bound in onStart and unbound in onStop, and mBound gates the track and play/pause
 * calls, so a track click arriving while unbound is skipped. On each connect the activity restores
 * the page, selection and artwork of the service's current track, or gives the service the first
 * track when it has none.
 */
package com.dortabex.sleep

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.dortabex.sleep.adapter.AdapterMusic
import com.dortabex.sleep.base.ActivityBase
import com.dortabex.sleep.base.BaseApplication
import com.dortabex.sleep.data.DataAchievement
import com.dortabex.sleep.data.DataMusic
import com.dortabex.sleep.databinding.ActivityMusicBinding
import com.dortabex.sleep.repository.RepAchievementList
import com.dortabex.sleep.utils.MusicService
import com.dortabex.sleep.utils.Tools
import com.dortabex.sleep.viewModel.ViewModelMusic
import com.dortabex.sleep.viewModel.ViewModelMusicFactory

class ActivityMusic : ActivityBase() {
    private lateinit var viewBinding: ActivityMusicBinding
    /**
     * Created through ViewModelMusicFactory with a RepAchievementList over the achievement DAO of
     * the application's database; the cast requires the application object to be a
     * BaseApplication.
     */
    private val viewModel by viewModels<ViewModelMusic> {
        ViewModelMusicFactory((application as BaseApplication).appDatabase.daoAchievementList().let { dao -> RepAchievementList(dao) })
    }
    /**
     * Set in onServiceConnected from the service's LocalBinder and null until the first connection
     * succeeds.
     */
    private var musicService: MusicService? = null
    /**
     * True from onServiceConnected until onServiceDisconnected or unbindMusicService; the
     * clicked-track observer and the play/pause button only talk to the service while it is true.
     */
    private var mBound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before initView and observeViewModel because both read
        // viewBinding.
        viewBinding =  ActivityMusicBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Binding here and unbinding in onStop ties the connection to the visible period, and each
        // return to the foreground runs onServiceConnected again, which resyncs the views with the
        // service.
        bindMusicService()
    }



    override fun onStop() {
        super.onStop()
        unbindMusicService()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView(){
        // Every clickable view uses the activity itself as its listener, so all clicks reach
        // onClick, which tells them apart by view identity.
        viewBinding.ibBack.setOnClickListener(this)
        viewBinding.ibCountDown.setOnClickListener(this)
        viewBinding.ivMusicControl.setOnClickListener(this)

        viewBinding.tabLayoutMusic.setupWithViewPager(viewBinding.viewPagerMusic)
        // Titles are passed in the order tab_3, tab_1, tab_2, and onServiceConnected selects page
        // 0 for WORM, 1 for RAIN and 2 for NATURE, so this order and that mapping must change
        // together.
        viewBinding.viewPagerMusic.adapter=AdapterMusic(listOf(getString(R.string.music_tab_3),getString(R.string.music_tab_1),getString(R.string.music_tab_2)),supportFragmentManager)

        //倒计时设定弹窗
        viewBinding.rlCountDownPop.setOnClickListener(this)
        // The popup's root view is registered too, so a tap on it that no option consumes closes
        // the popup in onClick.
        viewBinding.rlCountDownNone.setOnClickListener(this)
        viewBinding.rlCountDown10.setOnClickListener(this)
        viewBinding.rlCountDown20.setOnClickListener(this)
        viewBinding.rlCountDown30.setOnClickListener(this)
        viewBinding.rlCountDown60.setOnClickListener(this)
        viewBinding.btnCancel.setOnClickListener(this)
    }
    private fun observeViewModel(){
        viewModel.clickedMusic.observe(this){ dataMusic->
            if(mBound){
                musicService?.prepareMedia(dataMusic)
                setImage(dataMusic)
            }
        }
        viewModel.achievementsReachedList.observe(this){
            // Each new list from the view model replaces the pending achievement queue and shows
            // its first entry, or hides the popup when the list is empty.
            showAchievementPop(it)
        }
    }


    private val musicServiceConnection = object : ServiceConnection{
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                // The cast only works when the returned binder is the service's LocalBinder; any
                // exception in this block is printed and the remaining sync steps are skipped.
                val binder = service as MusicService.LocalBinder
                musicService = binder.getService()
                mBound = true

                // The observer is tied to this activity's lifecycle and replaces the one of an
                // earlier connect, so after a rebind the play and pause icon follows the current
                // status again.
                musicService?.musicStatus?.removeObservers(this@ActivityMusic)
                musicService?.musicStatus?.observe(this@ActivityMusic){ ms->
                    if(ms==MusicService.MusicStatus.PLAYING){
                        viewBinding.ivMusicControl.setImageResource(R.drawable.ic_pause)
                    }else{
                        viewBinding.ivMusicControl.setImageResource(R.drawable.ic_play)
                    }
                }

                // When the service already holds a track, the pager jumps to that track's tab, the
                // view model restores its selection through resumeView and the artwork is redrawn.
                if(musicService?.dataMusic!=null){
                    when(musicService!!.dataMusic!!.type){
                        ViewModelMusic.MusicType.WORM->{
                            viewBinding.viewPagerMusic.setCurrentItem(0)
                        }
                        ViewModelMusic.MusicType.RAIN->{
                            viewBinding.viewPagerMusic.setCurrentItem(1)
                        }
                        ViewModelMusic.MusicType.NATURE->{
                            viewBinding.viewPagerMusic.setCurrentItem(2)
                        }
                    }
                    viewModel.resumeView(musicService!!.dataMusic!!)
                    setImage(musicService!!.dataMusic!!)
                }else{
                    musicService?.apply {
                        // With no track yet, the first entry of the first list becomes the
                        // service's track, so the play button has something to prepare; this needs
                        // musicList and its first list to be non-empty.
                        dataMusic=viewModel.musicList[0][0]
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Android calls this only when the connection is lost unexpectedly, not on a normal
            // unbind, which is why unbindMusicService clears mBound itself.
            mBound = false
        }
    }

    private fun bindMusicService(){
        Intent(this, MusicService::class.java).also { intent ->
            startService(intent)
            // startService runs before bindService so the service is also in the started state and
            // is not destroyed when onStop unbinds; it can outlive the binding.
            bindService(intent, musicServiceConnection, BIND_AUTO_CREATE)
        }
    }



    private fun unbindMusicService(){
        unbindService(musicServiceConnection)
        // Cleared here because onServiceDisconnected is not called for an ordinary unbind.
        mBound=false
    }

    override fun onClick(v: View?) {
        // The base class's onClick runs first; the branches below only handle views of this
        // screen.
        super.onClick(v)
        if (v == viewBinding.ibBack){
            finish()

        }else if (v == viewBinding.ibCountDown){
            viewBinding.rlCountDownPop.visibility=View.VISIBLE
        }else if (v == viewBinding.ivMusicControl){
            // Both the bind flag and a track are required; without a stored track the tap does
            // nothing.
            if(mBound&&musicService!=null){
                if(musicService?.dataMusic==null) {
                    return
                }
                // The status decides the action: PLAYING pauses, INIT prepares the service's
                // stored track from the start, and any other value, a null status included,
                // resumes.
                when(musicService?.musicStatus?.value){
                    MusicService.MusicStatus.PLAYING->{
                        musicService?.pauseMedia()
                    }

                    MusicService.MusicStatus.INIT->{
                        musicService?.prepareMedia(musicService?.dataMusic)
                    }
                    else -> {
                        musicService?.resumeMedia()
                    }
                }
            }

        }else if (v == viewBinding.rlCountDownNone){
            // Each countdown option marks its own radio icon selected and the four others
            // deselected, closes the popup, then informs the service; "none" stops a running
            // countdown instead of starting one.
            viewBinding.ivCountDownNone.setImageResource(R.drawable.ic_singlechoice_selected)
            viewBinding.ivCountDown10.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown20.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown30.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown60.setImageResource(R.drawable.ic_singlechoice_deselected)

            viewBinding.rlCountDownPop.visibility=View.GONE
            musicService?.stopCountDown()
            Toast.makeText(this,R.string.music_count_down_msg_none,Toast.LENGTH_LONG).show()
        }else if (v == viewBinding.rlCountDown10){
            viewBinding.ivCountDownNone.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown10.setImageResource(R.drawable.ic_singlechoice_selected)
            viewBinding.ivCountDown20.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown30.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown60.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.rlCountDownPop.visibility=View.GONE
            // Durations are minutes in milliseconds: 10*60*1000L is 600000 ms, and the L suffix
            // makes the product a Long; 60 minutes gives 3600000 ms.
            musicService?.startCountDown(10*60*1000L)
            Toast.makeText(this,R.string.music_count_down_msg_10,Toast.LENGTH_LONG).show()
        }else if (v == viewBinding.rlCountDown20){
            viewBinding.ivCountDownNone.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown10.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown20.setImageResource(R.drawable.ic_singlechoice_selected)
            viewBinding.ivCountDown30.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown60.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.rlCountDownPop.visibility=View.GONE
             musicService?.startCountDown(20*60*1000L)
            Toast.makeText(this,R.string.music_count_down_msg_20,Toast.LENGTH_LONG).show()
        }else if (v == viewBinding.rlCountDown30){
            viewBinding.ivCountDownNone.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown10.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown20.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown30.setImageResource(R.drawable.ic_singlechoice_selected)
            viewBinding.ivCountDown60.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.rlCountDownPop.visibility=View.GONE
            musicService?.startCountDown(30*60*1000L)
            Toast.makeText(this,R.string.music_count_down_msg_30,Toast.LENGTH_LONG).show()
        }else if (v == viewBinding.rlCountDown60){
            viewBinding.ivCountDownNone.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown10.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown20.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown30.setImageResource(R.drawable.ic_singlechoice_deselected)
            viewBinding.ivCountDown60.setImageResource(R.drawable.ic_singlechoice_selected)
            viewBinding.rlCountDownPop.visibility=View.GONE
            musicService?.startCountDown(60*60*1000L)
            Toast.makeText(this,R.string.music_count_down_msg_60,Toast.LENGTH_LONG).show()
        }else if (v == viewBinding.btnCancel || v == viewBinding.rlCountDownPop){
            viewBinding.rlCountDownPop.visibility=View.GONE
        }
    }

    /**
     * Ids 0 to 7 share one background and foreground pair, 8 to 15 a second and 16 to 23 a third,
     * and only the large icon differs per id; id 9, for example, yields sy_bg_ly, bg_ly_2 and
     * icon_sy_1. An id outside 0 to 23 leaves all three images as they were.
     */
    private fun setImage(data: DataMusic){
        when(data.id){
            0->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_dw)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_dw_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_10)
            }1->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_dw)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_dw_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_fzcl)
            }2->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_dw)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_dw_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_shjy)
            }3->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_dw)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_dw_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_11)
            }4->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_dw)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_dw_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_12)
            }5->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_dw)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_dw_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_xymm)
            }6->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_dw)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_dw_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_zccm)
            }7->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_dw)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_dw_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_13)
            }8->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_ly)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_ly_2)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_cyzz)
            }9->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_ly)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_ly_2)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_1)
            }10->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_ly)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_ly_2)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_ppdy)
            }11->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_ly)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_ly_2)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_2)
            }12->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_ly)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_ly_2)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_qyqq)
            }13->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_ly)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_ly_2)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_3)
            }14->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_ly)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_ly_2)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_yycl)
            }15->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_ly)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_ly_2)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_4)
            }16->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_zr)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_zr_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_xycc)
            }17->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_zr)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_zr_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_8)
            }18->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_zr)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_zr_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_hdjs)
            }19->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_zr)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_zr_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_7)
            }20->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_zr)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_zr_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_qxyy)
            }21->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_zr)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_zr_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_5)
            }22->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_zr)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_zr_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_6)
            }23->{
                viewBinding.ivBackground.setImageResource(R.drawable.sy_bg_zr)
                viewBinding.ivForeground.setImageResource(R.drawable.bg_zr_1)
                viewBinding.ivIconLarge.setImageResource(R.drawable.icon_sy_xqls)
            }
        }
    }


    /**
     * Achievements still waiting to be shown; refilled from the argument on every
     * showAchievementPop call.
     */
    private val tempAchievement = ArrayList<DataAchievement>()
    /**
     * Shows the first achievement and keeps the rest queued; a tap reports it to the view model
     * and calls this again with the remainder, so a list of three needs three taps, the third one
     * hiding the popup once the queue is empty.
     */
    private fun showAchievementPop(achievementList:List<DataAchievement>){
        tempAchievement.clear()
        tempAchievement.addAll(achievementList)
        if(tempAchievement.isEmpty()){
            viewBinding.achievementRoot.visibility=View.GONE
        }else{
            val achievement =tempAchievement[0]
            // Removing by element drops the first equal entry, which is the one just taken from
            // index 0.
            tempAchievement.remove(tempAchievement[0])

            viewBinding.achievementRoot.visibility=View.VISIBLE
            // The listener is replaced on every call and captures only the achievement currently
            // shown.
            viewBinding.achievementRoot.setOnClickListener{
                viewModel.achievementClick(achievement)
                // toList copies the queue first: this method clears tempAchievement before
                // refilling it, so passing the list itself would empty it and hide the popup after
                // the first tap.
                showAchievementPop(tempAchievement.toList())
            }
            // Badge image and title both come from Tools, looked up by the achievement's id.
            viewBinding.ivCj.setImageResource(Tools.getAchievementUnlockDrawableRes(achievement.id))
            viewBinding.ivMc.setText(Tools.getAchievementTitle(achievement.id))
        }
    }
}
