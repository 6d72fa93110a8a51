/*
 * Hosts the app's bottom navigation. Four tabs swap fragments inside one container, each fragment
 * created on first use, while the cat-house button launches a Unity activity and stores the money
 * and cat id it returns. onCreate reads the launch intent, wires the clicks and picks the first
 * tab, registers LiveData observers, then asks the view models to load data. The observers reopen
 * an unfinished sleep, nap or concentration session, redraw the cat icon, or queue achievement
 * popups. Back must be pressed twice within one second to finish.
 */
package com.dortabex.sleep.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.tencent.mmkv.MMKV
import com.unity3d.player.UnityPlayerActivity
import com.dortabex.sleep.R
import com.dortabex.sleep.analytics.AnalyticsUtilImpl
import com.dortabex.sleep.base.setViewsClickListener
import com.dortabex.sleep.databinding.ActivityNavigationBinding
import com.dortabex.sleep.event.EventUtilImpl
import com.dortabex.sleep.fragment.FragmentAnalysis
import com.dortabex.sleep.fragment.FragmentMusic
import com.dortabex.sleep.fragment.FragmentSetting
import com.dortabex.sleep.fragment.FragmentSnoring
import com.dortabex.sleep.push.PushUtilImpl
import com.dortabex.sleep.room.table.DataAchievement
import com.dortabex.sleep.room.table.DataCat
import com.dortabex.sleep.utils.CommonUtils
import com.dortabex.sleep.utils.TimeUtils
import com.dortabex.sleep.viewModel.VMNavigation
import com.dortabex.sleep.viewModel.VMSleep
import com.dortabex.sleep.viewModel.ViewModelAchievementList
import com.dortabex.sleep.viewModel.ViewModelCatList
import com.dortabex.sleep.viewModel.ViewModelMusic
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class NavigationActivity : Hilt_NavigationActivity() {

    /**
     * Assigned in onCreate before any other member touches the views.
     */
    private lateinit var viewBinding: ActivityNavigationBinding

    /**
     * Each fragment field stays null until its tab is first opened; the getters below then reuse
     * that one instance, so manageFragment can find it again and its state survives tab switches.
     */
    private var fragmentSnoring: FragmentSnoring? = null
    private var fragmentAnalysis: FragmentAnalysis? = null
    private var fragmentMusic: FragmentMusic? = null
    private var fragmentSetting: FragmentSetting? = null

    /**
     * Achievements still waiting to be shown, one per popup tap.
     */
    private val tempAchievement = ArrayList<DataAchievement>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // getParam must run before initView, because initView reads showMusicFragment to choose
        // the first tab.
        getParam(intent)
        initView()
        initObserver()
        // Runs after the observers are registered, so the incomplete-session check and cat list
        // loaded here reach them.
        initData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only refreshes the flag; the flag is read in initView, which runs from onCreate, so a
        // new intent alone does not switch the tab.
        getParam(intent)
    }

    /**
     * Defaults to false, which opens the sleep tab first.
     */
    private var showMusicFragment = false

    /**
     * 获取参数
     */
    private fun getParam(intent: Intent?) {
        // A null intent or a missing extra both give false.
        showMusicFragment = intent?.getBooleanExtra("ShowMusicFragment", false) ?: false
    }

    /**
     * 初始化 View
     */
    private fun initView() {
        setViewsClickListener(
            viewBinding.sleep, viewBinding.music, viewBinding.catHouse,
            viewBinding.analysis, viewBinding.setting, listener = this
        )

        if(showMusicFragment){
            // callOnClick goes through onClick, so the first tab gets the same highlight and
            // fragment handling as a user tap.
            viewBinding.music.callOnClick()
        }else{
            viewBinding.sleep.callOnClick()
        }

        // init dialog
        showDialog()
    }

    /**
     * ViewModel 观察
     */
    private fun initObserver() {
        // 检测未完成事件
        vmNavigation.latestIncompleteData.observe(this) {
            // sleepType 0, 1 and 2 reopen the sleep, nap and concentration screens; any other
            // value opens nothing.
            when (it.sleepType) {
                0 -> {
                    startActivity(Intent(this, ActivitySleep::class.java))
                }

                1 -> {
                    startActivity(Intent(this, ActivityNap::class.java))
                }

                2 -> {
                    startActivity(Intent(this, ActivityConcentration::class.java))
                }
            }
        }

        setViewModelCatList()
        setViewModelSleep()
    }

    /**
     * 系统初始化，异常终止检测
     */
    private fun initData() {
        // Its result arrives through latestIncompleteData, observed in initObserver.
        vmNavigation.getIncompleteData()

        viewModelCatList.initCatList()

        // 初始化统计
        AnalyticsUtilImpl().initAnalytics(this)

        // 开启推送
        PushUtilImpl().turnOnPush(this)
    }


    override fun onClick(v: View) {
        super.onClick(v)

        // Each tab button sets the bar highlight by index, then shows its fragment; the cat-house
        // button changes neither, so the current tab stays visible behind the Unity screen.
        when (v) {
            viewBinding.sleep -> {
                manageBottomNavigationState(0)
                manageFragment(fragmentSleep)
            }

            viewBinding.catHouse -> {
                eventUtil.catHouse(this)

                val intentCatHouse = Intent(this, UnityPlayerActivity::class.java)
                launchCatHouse.launch(intentCatHouse)
            }

            viewBinding.music -> {
                manageBottomNavigationState(1)
                manageFragment(getFragmentMusic())
            }

            viewBinding.analysis -> {
                eventUtil.clickSleepAnalytics(this)
                manageBottomNavigationState(2)
                manageFragment(getFragmentAnalysis())
            }

            viewBinding.setting -> {
                manageBottomNavigationState(3)
                manageFragment(getFragmentSetting())
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Only a result Intent with extras is used; getInt yields 0
     * for a missing "userMoney" or "catId" key.
     */
    private val launchCatHouse =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.data != null && result.data!!.extras != null) {
                MMKV.defaultMMKV().encode("key_user_money", result.data!!.extras!!.getInt("userMoney"))
                viewModelCatList.updateSelectedCat(result.data!!.extras!!.getInt("catId"))
            }
        }

    /**
     * 懒加载Fragment
     */
    private val fragmentSleep: Fragment
        get() {
            // Same create-once pattern as the getter functions below, written as a property.
            if (fragmentSnoring == null) {
                fragmentSnoring = FragmentSnoring()
            }
            return fragmentSnoring!!
        }

    /**
     * 懒加载Fragment
     */
    private fun getFragmentMusic(): Fragment {
        if (fragmentMusic == null) {
            fragmentMusic = FragmentMusic()
        }
        return fragmentMusic!!
    }

    /**
     * 懒加载Fragment
     */
    private fun getFragmentAnalysis(): Fragment {
        if (fragmentAnalysis == null) {
            fragmentAnalysis = FragmentAnalysis()
        }
        return fragmentAnalysis!!
    }

    /**
     * 懒加载Fragment
     */
    private fun getFragmentSetting(): Fragment {
        if (fragmentSetting == null) {
            fragmentSetting = FragmentSetting()
        }
        return fragmentSetting!!
    }

    /**
     * 根据 ShowFragment 显示 Fragment
     */
    private fun manageFragment(showFragment: Fragment) {
        // Hides every fragment the manager holds, then shows the target if it was already added or
        // adds it otherwise. Example: the first Music tap hides FragmentSnoring and adds
        // FragmentMusic; a later Sleep tap hides both and shows FragmentSnoring again. Each step
        // is its own transaction, and any exception is swallowed, so a failure can stop the switch
        // partway.
        try {
            val hideFragments = supportFragmentManager.fragments
            for (fragment in hideFragments) {
                supportFragmentManager.beginTransaction().hide(fragment).commit()
            }

            // This check finds a fragment only because the getters hand back the same instance
            // every time.
            if (supportFragmentManager.fragments.contains(showFragment)){
                supportFragmentManager.beginTransaction().show(showFragment).commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container_view, showFragment).commit()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 底部栏切换时，处理底部栏图片及文字颜色变更
     */
    private fun manageBottomNavigationState(position: Int) {
        // Positions 0 to 3 map to sleep, music, analysis and setting; the matching button gets the
        // highlight icon and color_1, the rest get the normal icon and color_font_3, and a value
        // outside 0 to 3 leaves all four normal.
        if (position == 0) {
            viewBinding.sleep.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_navigation_home_highlight, 0, 0
            )
            viewBinding.sleep.setTextColor(getColor(R.color.color_1))

        } else {
            viewBinding.sleep.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_navigation_home_normal, 0, 0
            )
            viewBinding.sleep.setTextColor(getColor(R.color.color_font_3))
        }

        if (1 == position) {
            viewBinding.music.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_navigation_music_highlight, 0, 0
            )
            viewBinding.music.setTextColor(getColor(R.color.color_1))
        } else {
            viewBinding.music.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_navigation_music_normal, 0, 0
            )
            viewBinding.music.setTextColor(getColor(R.color.color_font_3))
        }

        if (2 == position) {
            viewBinding.analysis.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_navigation_analysis_highlight, 0, 0
            )
            viewBinding.analysis.setTextColor(getColor(R.color.color_1))
        } else {
            viewBinding.analysis.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_navigation_analysis_normal, 0, 0
            )
            viewBinding.analysis.setTextColor(getColor(R.color.color_font_3))
        }

        if (3 == position) {
            viewBinding.setting.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_navigation_setting_highlight, 0, 0
            )
            viewBinding.setting.setTextColor(getColor(R.color.color_1))
        } else {
            viewBinding.setting.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_navigation_setting_normal, 0, 0
            )
            viewBinding.setting.setTextColor(getColor(R.color.color_font_3))
        }
    }

    /**
     * 显示成就弹窗
     */
    private fun showAchievementPop(achievementList: List<DataAchievement>) {
        // Each call replaces the whole queue, so a list from either observer drops any
        // achievements still waiting.
        tempAchievement.clear()
        tempAchievement.addAll(achievementList)
        // An empty list hides the popup; this is also how the last tap closes it.
        if (tempAchievement.isEmpty()) {
            viewBinding.achievementPop.achievementRoot.visibility = View.GONE
            return
        }

        // Example: [A, B] shows A and leaves [B]; a tap reports A and shows B, leaving []; the
        // next tap reports B and hides the popup.
        val achievement = tempAchievement[0]
        tempAchievement.remove(achievement)

        viewBinding.achievementPop.achievementRoot.visibility = View.VISIBLE
        // The listener is replaced on every call, so it always reports the achievement now on
        // screen.
        viewBinding.achievementPop.achievementRoot.setOnClickListener {
            viewModelAchievementList.achievementClick(achievement)
            // 传入副本，避免 clear() 清空剩余成就
            showAchievementPop(tempAchievement.toList())
        }

        viewBinding.achievementPop.ivCj.setImageResource(
            TimeUtils.getAchievementUnlockDrawableRes(
                achievement.id
            )
        )
        viewBinding.achievementPop.ivMc.setText(TimeUtils.getAchievementTitle(achievement.id))
    }

    private fun setViewModelCatList() {
        // 观察显示的猫猫
        viewModelCatList.dataCat.observe(this) { catInfo: DataCat ->
            viewBinding.catHouse.setImageResource(
                if (catInfo.growth_value >= catInfo.youthful) {
                    TimeUtils.getCatYouthfulDrawableRes(catInfo.id)
                } else {
                    TimeUtils.getCatCubDrawableRes(catInfo.id)
                }
            )
        }
    }

    /**
     * Sleep and music achievements share one popup, and whichever list is posted last replaces the
     * queue.
     */
    private fun setViewModelSleep(){
        viewModelSleep.achievementsReachedList.observe(this) { dataAchievements ->
            showAchievementPop(dataAchievements)
        }

        viewModelMusic.achievementsReachedList.observe(this) { dataAchievements ->
            showAchievementPop(dataAchievements)
        }
    }

    /**
     * 界面展示完成后，根据条件决定弹哪个Dialog
     */
    private fun showDialog(){
        // Tries the attention, update and rate dialogs in that order and stops at the first helper
        // that returns a dialog.
        if(payAttention()){
            return
        }

        if(showUpdateDialog()){
            return
        }

        showRateUsDialog()
    }

    private var attentionDialog: AlertDialog? = null
    /**
     * The dialog is kept so onDestroy can dismiss it; a null return lets showDialog try the next
     * one.
     */
    private fun payAttention() : Boolean{
        attentionDialog = CommonUtils().showAttentionDialog(this)
        return attentionDialog != null
    }

    private var updateDialog: AlertDialog? = null
    private fun showUpdateDialog() : Boolean{
        updateDialog = CommonUtils().showUpdateDialog(this)
        return updateDialog != null
    }

    private var rateUsDialog: AlertDialog? = null
    private fun showRateUsDialog(): Boolean {
        rateUsDialog = CommonUtils().showRateDialog(this)
        return rateUsDialog != null
    }

    /**
     * Starting at 0 makes the first press always show the toast, because the current time is far
     * more than one second past it.
     */
    private var lastTapMillis = 0L

    override fun onBackPressed() {
        val timeNow: Long = Calendar.getInstance().timeInMillis

        // Example: presses at t and t+600 ms finish the activity; presses at t and t+1500 ms show
        // the toast again and restart the one-second window from the second press.
        if (timeNow - lastTapMillis < 1000L) finish()
        else {
            lastTapMillis = timeNow
            Toast.makeText(this, R.string.dialog_message_exit, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps open dialogs from outliving the activity's window.
        attentionDialog?.dismiss()
        updateDialog?.dismiss()
        rateUsDialog?.dismiss()
        super.onDestroy()
    }

    private val eventUtil = EventUtilImpl()

    /**
     * These delegates create the view models on first access, which happens in initObserver, after
     * super.onCreate.
     */
    private val vmNavigation: VMNavigation by viewModels()
    private val viewModelSleep: VMSleep by viewModels()
    private val viewModelCatList: ViewModelCatList by viewModels()
    private val viewModelMusic : ViewModelMusic by viewModels()
    private val viewModelAchievementList : ViewModelAchievementList by viewModels()
}
