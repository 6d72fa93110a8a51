/*
 * Runs the app's main screen and rebuilds it whenever the status held by ViewModelMain changes. On
 * each change, the observer refreshes the gold display and cancels every running timer. It then
 * calls one of five uiStatus methods, which starts its own Timer or CountDownTimer. The wake
 * states move views up by 200 px, and the other states move them back to 0. Target bedtime and
 * get-up time come from CustomSharedPreferences into fields via initData; uiStatusSleep and
 * ifCanClickSleep read them, and onActivityResult reloads them after the guide or settings screen
 * returns. The bottom button and the top-right icon dispatch on the current status to view model
 * transitions, and sub-screens started for a result update the gold, the selected cat or the
 * clock.
 */
package com.dortabex.sleep

import android.animation.Animator
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.umeng.commonsdk.UMConfigure
import com.unity3d.player.UnityPlayerActivity
import com.dortabex.sleep.base.ActivityBase
import com.dortabex.sleep.base.BaseApplication
import com.dortabex.sleep.data.DataAchievement
import com.dortabex.sleep.databinding.ActivityMainBinding
import com.dortabex.sleep.repository.RepAchievementList
import com.dortabex.sleep.repository.RepCatList
import com.dortabex.sleep.repository.RepDataStatistics
import com.dortabex.sleep.utils.CustomSharedPreferences
import com.dortabex.sleep.utils.NotificationUtils
import com.dortabex.sleep.utils.Tools
import com.dortabex.sleep.viewModel.ViewModelCatList
import com.dortabex.sleep.viewModel.ViewModelCatListFactory
import com.dortabex.sleep.viewModel.ViewModelMain
import com.dortabex.sleep.viewModel.ViewModelMainFactory
import java.util.Calendar
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ActivityMain : ActivityBase() {
    /**
     * Created lazily on first access. The factory wires three repositories over the same app
     * database, and the cast means the application object must be a BaseApplication.
     */
    private val viewModelMain: ViewModelMain by viewModels {
        ViewModelMainFactory(
            application,
            RepDataStatistics((application as BaseApplication).appDatabase.daoDataStatistics()),
            RepCatList((application as BaseApplication).appDatabase.daoCatList()),
            RepAchievementList((application as BaseApplication).appDatabase.daoAchievementList())
        )
    }
    /**
     * A separate view model with its own RepCatList instance; setCat reads its cat property to
     * pick the image shown in ivCat.
     */
    private val viewModelCat: ViewModelCatList by viewModels {
        ViewModelCatListFactory(
            RepCatList((application as BaseApplication).appDatabase.daoCatList())
        )
    }
    /**
     * Request codes are compared in onActivityResult. Only the reqCodeCatHouse result is read for
     * extras; the other codes just trigger reloads.
     */
    private val reqCodeCatHouse = 444
    private val reqCodeCatList = 445
    private val reqCodeSetting = 446
    private val reqCodeSetTarget = 447
    /**
     * Assigned in onCreate before any init method runs. Every method that touches views relies on
     * this order.
     */
    private lateinit var viewBinding: ActivityMainBinding
    /**
     * timerClock drives the clock in SET_TARGET and REST, countDownTimer drives the SLEEP and
     * GET_UP countdowns, and timerForRest drives the count-up in REST_FINISH. cancelTimer stops
     * all three, and each status change calls it before a new one is created.
     */
    private var timerClock: Timer? = null
    private var countDownTimer: CountDownTimer? = null
    private var timerForRest: Timer? = null
    /**
     * Seconds elapsed on the REST_FINISH screen. It is reset to 0 when that screen is built and
     * incremented inside a runOnUiThread block.
     */
    private var timerForRestCount = 0L
    /**
     * Shared by both clock timers. The uiStatusSetTarget and uiStatusRest methods each reset it to
     * the current time before scheduling.
     */
    private val calendarClock = Calendar.getInstance()
    /**
     * Filled by initData, which defaults them to 21:00 for bedtime and 06:00 for getting up when
     * nothing has been stored.
     */
    private var targetSleepHour = 0
    private var targetSleepMinute = 0
    private var targetGetUpHour = 0
    private var targetGetUpMinute = 0
    /**
     * Used by most state animations. uiStatusRestFinish fades tvTop over 1000 ms instead.
     */
    private val animateDuration = 500L
    /**
     * Holds the achievements still waiting to be shown after the one currently displayed in the
     * popup.
     */
    private val tempAchievement = arrayListOf<DataAchievement>()

    //true:起床时间该起床了；false:起床时间没到，但是清醒了
    var isGetUpTime = true


    /**
     * The binding must be inflated and set as content before initView and the observers touch
     * views. initData runs before initObserve so the target fields are loaded before any status
     * callback builds the sleep screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        initData()
        initObserve()
        initClickListener()
        viewModelMain.generateCatListForUnity()
        checkNotification()
        // Analytics start only if the privacy-policy flag checked in initAnalysis is set.
        initAnalysis()
    }

    private fun initView() {
        // The font is loaded from the assets folder every time the activity is created.
        // createFromAsset throws if the path does not exist.
        val customFont = Typeface.createFromAsset(assets, "font/font.ttf")
        viewBinding.tvGold.typeface = customFont
        viewBinding.tvTop.typeface = customFont
        viewBinding.tvBottom.typeface = customFont
        // getDimension already converts the resource to pixels, so the size is applied in
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        viewBinding.tvBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_18))
        // The popup stays hidden until showAchievementPop receives a non-empty list.
        viewBinding.achievementRoot.visibility = View.GONE
    }

    private fun initData() {
        // The defaults take effect only when a key was never written. With nothing stored, the
        // fields hold 21:00 and 06:00.
        targetSleepHour =
            CustomSharedPreferences.getInstance().getIntValue(
                "key_sleep_hour",
                21
            )
        targetSleepMinute =
            CustomSharedPreferences.getInstance().getIntValue(
                "key_sleep_minute",
                0
            )
        targetGetUpHour =
            CustomSharedPreferences.getInstance().getIntValue(
                "key_get_up_hour",
                6
            )
        targetGetUpMinute =
            CustomSharedPreferences.getInstance().getIntValue(
                "key_get_up_minute",
                0
            )
    }

    private fun initObserve() {
        // For every status emission, the gold visibility is recomputed first, then all timers are
        // cancelled. Without the cancel, the previous screen's timer would keep writing into the
        // same TextViews as the new one.
        viewModelMain.mStatus.observe(this, { status ->
            Log.d("status", status.name)

            //处理金币显示
            handleMoneyUI()
            //UI初始化
            cancelTimer()

            when (status) {
                ViewModelMain.STATUS.SET_TARGET -> {
                    uiStatusSetTarget()
                }
                ViewModelMain.STATUS.SLEEP -> {
                    uiStatusSleep()
                }
                ViewModelMain.STATUS.GET_UP -> {
                    uiStatusGetUp()
                }
                ViewModelMain.STATUS.REST -> {
                    uiStatusRest()
                }
                ViewModelMain.STATUS.REST_FINISH -> {
                    uiStatusRestFinish()
                }
                else -> {
                    // Any STATUS value not listed above is resolved to SLEEP or SET_TARGET,
                    // depending on whether targets were saved. That setStatus call emits again and
                    // reaches one of the explicit branches.
                    initViewStatus()
                }
            }
        })

        // Only a true value shows the toast. The constant 5 fills the minute placeholder in
        // error_min_minute_sleep.
        viewModelMain.minMinuteSleepToast.observe(this, { isShow ->
            if (isShow) Toast.makeText(
                this,
                getString(R.string.error_min_minute_sleep, 5),
                Toast.LENGTH_LONG
            ).show()
        })

        viewModelMain.rewardGold.observe(this, { reward ->
            Toast.makeText(
                this,
                getString(
                    R.string.reward_gold, reward
                ),
                Toast.LENGTH_LONG
            ).show()
            // Re-reads key_user_money after the toast, so tvGold shows whatever balance is stored
            // at that point.
            setMoney()
        })

        viewModelMain.rewardCatExp.observe(this, { reward ->
            Toast.makeText(
                this,
                getString(
                    R.string.reward_cat_exp, reward
                ),
                Toast.LENGTH_LONG
            ).show()
        })

        // Each emission replaces any achievements still queued, because showAchievementPop clears
        // tempAchievement before copying the new list.
        viewModelMain.achievementsReachedList.observe(this, { achievementList ->
            showAchievementPop(achievementList)
        })

        // The emitted value is ignored; any emission shows the same short toast.
        viewModelMain.errorGetUpTime.observe(this, {
            Toast.makeText(
                this,
                R.string.error_get_up_time,
                Toast.LENGTH_SHORT
            ).show()
        })
    }

    /**
     * 初始化首页的状态
     */
    private fun initViewStatus() {
        // The key_habit_info_set flag decides whether the user reaches the sleep screen or the
        // target-setting guide.
        if (ifUserSetTargetAlready()) {
            viewModelMain.setStatus(ViewModelMain.STATUS.SLEEP)
        } else {
            viewModelMain.setStatus(ViewModelMain.STATUS.SET_TARGET)
        }
    }

    /**********************************************
     * 定义5种界面状态
     **********************************************/

    //没有用户信息的引导首页
    private fun uiStatusSetTarget() {
        // SET_TARGET screen: shows a live clock and an empty sleep dial, and the bottom button
        // leads to ActivityResetGuide.
        viewBinding.ivRightConner.setImageResource(R.drawable.ic_rest)
        viewBinding.tvRightConner.setText(R.string.rest)
        viewBinding.tvTop.visibility = View.VISIBLE
        val ssb = SpannableStringBuilder()
        val rss = RelativeSizeSpan(4.0f)
        calendarClock.timeInMillis = System.currentTimeMillis()
        // TimerTask.run executes on the Timer's own background thread, so every view change is
        // posted back with runOnUiThread. The delay of 0 means the first tick runs at once.
        timerClock = Timer()
        timerClock?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // The displayed clock moves forward by adding one second per tick to
                    // calendarClock, which is reset to the current time above.
                    calendarClock.add(Calendar.SECOND, 1)
                    // clear() removes both the text and the span, so the same RelativeSizeSpan is
                    // attached again each tick over the whole new string, enlarging it four times.
                    ssb.clear()
                    ssb.append(
                        getString(
                            R.string.time,
                            String.format("%02d", calendarClock.get(Calendar.HOUR_OF_DAY)),
                            String.format("%02d", calendarClock.get(Calendar.MINUTE))
                        )
                    )
                    ssb.setSpan(
                        rss,
                        0,
                        ssb.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    viewBinding.tvTop.text = ssb
                }
            }
        }, 0, 1000)

        // No targets exist yet, so the dial hides its arc, time labels and pointer.
        viewBinding.sleepClock.showSleepArc(false)
        viewBinding.sleepClock.showTimeText(false)
        viewBinding.sleepClock.showPointer(false)
        setCat()
        //左右按钮
        viewBinding.tvBottom.animate().alpha(0f).duration = 0

        // In SET_TARGET, onClick treats btnSleep as the entry to ActivityResetGuide, started with
        // reqCodeSetTarget.
        viewBinding.btnSleep.text = getString(R.string.set_target)
        viewBinding.tvCountDownToSleep.visibility = View.INVISIBLE
        viewBinding.ivAlarmControl.visibility = View.INVISIBLE
    }

    //睡眠中
    private fun uiStatusSleep() {
        viewBinding.ivRightConner.setImageResource(R.drawable.ic_rest)
        viewBinding.tvRightConner.setText(R.string.rest)
        // The planned sleep length is split into zero-padded hours and minutes. If Tools returns
        // 540, for example, mHour becomes "09" and mMin becomes "00".
        val sleepTime = Tools.getSleepTotalMinutes(
            targetSleepHour,
            targetSleepMinute,
            targetGetUpHour,
            targetGetUpMinute
        )
        val mHour = String.format("%02d", sleepTime / 60)
        val mMin = String.format("%02d", sleepTime % 60)
        val ssb = SpannableString(getString(R.string.hour_minute, mHour, mMin))

        // Enlarges the first mHour.length characters. This assumes the hour_minute string begins
        // with the hour value.
        ssb.setSpan(
            RelativeSizeSpan(4.0f),
            0,
            mHour.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // lastIndexOf is used so that when hours and minutes format identically, such as "08" and
        // "08", the minute span lands on the second occurrence and not on the hour.
        val startMin = ssb.lastIndexOf(mMin)
        val endMin = startMin + mMin.length
        ssb.setSpan(
            RelativeSizeSpan(4.0f),
            startMin,
            endMin,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        viewBinding.tvTop.text = ssb

        // The dial is drawn from the four target fields, so initData must have run before this
        // point.
        viewBinding.sleepClock.setTime(
            targetSleepHour,
            targetSleepMinute,
            targetGetUpHour,
            targetGetUpMinute
        )
        viewBinding.sleepClock.showSleepArc(true)
        viewBinding.sleepClock.showTimeText(true)
        viewBinding.sleepClock.showPointer(true)

        //动画
        if (viewBinding.sleepClock.translationY != 0f) {
            //之前是唤醒页面
            viewBinding.tvTop.animate().alpha(1f).duration = animateDuration
            // A non-zero translationY means a wake screen moved the views up by 200, so they
            // animate back. A ViewPropertyAnimator keeps its listener across later animate() calls
            // on the same view, which is why each state installs its own listener on ivCat before
            // starting the move.
            viewBinding.sleepClock.animate().translationY(0f).duration = animateDuration
            viewBinding.tvCatSay.animate().translationY(0f).duration = animateDuration
            val animateCat = viewBinding.ivCat.animate()
            animateCat.setListener(ActivityMainSleepListener(animateCat, this))
            animateCat.translationY(0f).duration = animateDuration
            // tvBottom holds the wake countdown, so it slides back and fades out at the same time.
            viewBinding.tvBottom.animate().translationY(0f).alpha(0f).duration = animateDuration
        } else {
            //之前是休息页面
            viewBinding.tvBottom.animate().alpha(0f).duration = 0
        }
        setCat()
        //左右按钮
        viewBinding.btnSleep.text = getString(R.string.sleep)
        viewBinding.ivAlarmControl.visibility = View.VISIBLE
        // The icon mirrors key_open_get_up_alarm, which counts as on (true) when never written.
        // toggleAlarm flips the same key.
        if (CustomSharedPreferences.getInstance()
                .getBooleanValue("key_open_get_up_alarm", true)
        ) {
            viewBinding.ivAlarmControl.setImageResource(R.drawable.ic_alarm)
        } else {
            viewBinding.ivAlarmControl.setImageResource(R.drawable.ic_alarm_off)
        }
        viewBinding.tvCountDownToSleep.visibility = View.VISIBLE
        // Counts down to the next target bedtime: today at that time, or tomorrow if it has
        // already passed. At 22:30 with a 21:00 target, the next bedtime is tomorrow 21:00, so
        // diff is 22.5 hours.
        val currentTime = Calendar.getInstance()
        val nextSleepTime = Calendar.getInstance()
        nextSleepTime.set(Calendar.HOUR_OF_DAY, targetSleepHour)
        nextSleepTime.set(Calendar.MINUTE, targetSleepMinute)
        nextSleepTime.set(Calendar.SECOND, 0)
        nextSleepTime.set(Calendar.MILLISECOND, 0)
        if (currentTime.timeInMillis > nextSleepTime.timeInMillis) {
            nextSleepTime.add(Calendar.DAY_OF_MONTH, 1)
        }
        val diff = nextSleepTime.timeInMillis - currentTime.timeInMillis
        // Ticks once per second and shows hours and minutes derived by Tools from the remaining
        // milliseconds. onFinish only prints 00:00 and does not change the status.
        countDownTimer = object : CountDownTimer(diff, 1000) {
            override fun onFinish() {
                viewBinding.tvCountDownToSleep.text =
                    getString(
                        R.string.count_down_to_sleep,
                        String.format("%02d", 0),
                        String.format("%02d", 0)
                    )
            }

            override fun onTick(millisUntilFinished: Long) {
                val hour = Tools.getHourByMills(millisUntilFinished)
                val min = Tools.getMinuteByMills(millisUntilFinished)
                viewBinding.tvCountDownToSleep.text =
                    getString(
                        R.string.count_down_to_sleep,
                        String.format("%02d", hour),
                        String.format("%02d", min)
                    )
            }
        }.start()

        viewBinding.btnMenu.visibility = View.VISIBLE
    }

    //起床页面
    private fun uiStatusGetUp() {
        // GET_UP screen: the views move up, the top-right icon opens music, and tvBottom counts
        // down to the stored get-up time.
        viewBinding.ivRightConner.setImageResource(R.drawable.zy_btn_sy)
        viewBinding.tvRightConner.setText(R.string.music)
        //动画
        viewBinding.tvTop.animate().alpha(0f).duration = animateDuration
        // The -200 offset is what uiStatusSleep and uiStatusRest test through
        // sleepClock.translationY to decide whether to animate back down.
        viewBinding.sleepClock.animate().translationY(-200f).duration = animateDuration
        viewBinding.tvCatSay.animate().translationY(-200f)
        val animCat = viewBinding.ivCat.animate()
        animCat.setListener(ActivityMainGetUpListener(animCat, this))
        animCat.translationY(-200f).duration = animateDuration

        //唤醒倒计时
        viewBinding.tvBottom.animate().translationY(-200f).alpha(1f).duration = animateDuration
        // The countdown is measured from the current time, not from the stored bedtime. At 23:00
        // with a 06:00 get-up time, the interval passed to Tools is 23:00 to 06:00.
        val currentTime = Calendar.getInstance()
        val sleepHour = currentTime.get(Calendar.HOUR_OF_DAY)
        val sleepMinute = currentTime.get(Calendar.MINUTE)
        val getUpHour = CustomSharedPreferences.getInstance()
            .getIntValue("key_get_up_hour")
        val getUpMinute = CustomSharedPreferences.getInstance()
            .getIntValue("key_get_up_minute")
        val totalMinute = Tools.getSleepTotalMinutes(
            sleepHour,
            sleepMinute,
            getUpHour,
            getUpMinute
        )
        // For example, 90 minutes becomes 90 * 60 * 1000 = 5,400,000 ms. The 1000L widens the
        // product to Long.
        val totalMillis = totalMinute * 60 * 1000L
        // The remaining time is handed to Tools.formatMiss in whole seconds. onFinish shows
        // 00:00:00 but leaves the status unchanged.
        countDownTimer = object : CountDownTimer(totalMillis, 1000) {
            override fun onFinish() {
                viewBinding.tvBottom.text =
                    getString(R.string.hour_minute_second, "00", "00", "00")
            }

            override fun onTick(millisUntilFinished: Long) {
                viewBinding.tvBottom.text = Tools.formatMiss(millisUntilFinished / 1000)
            }
        }.start()

        // In GET_UP, a tap on btnSleep calls goGetUp, which may first ask the user to confirm an
        // early wake.
        viewBinding.btnSleep.setText(R.string.get_up)
        viewBinding.ivAlarmControl.visibility = View.INVISIBLE

        viewBinding.tvCountDownToSleep.visibility = View.INVISIBLE
        viewBinding.btnMenu.visibility = View.INVISIBLE
    }


    //休息页面
    private fun uiStatusRest() {
        // REST screen: a live clock like SET_TARGET with the dial empty. The top-right icon
        // switches back to sleep.
        viewBinding.ivRightConner.setImageResource(R.drawable.zy_btn_sj)
        viewBinding.tvRightConner.setText(R.string.sleep)

        viewBinding.tvTop.visibility = View.VISIBLE
        val ssb = SpannableStringBuilder()
        val rss = RelativeSizeSpan(4.0f)
        calendarClock.timeInMillis = System.currentTimeMillis()
        // Same one-second clock as uiStatusSetTarget, restarted from the current time in
        // calendarClock.
        timerClock = Timer()
        timerClock?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    calendarClock.add(Calendar.SECOND, 1)
                    ssb.clear()
                    ssb.append(
                        getString(
                            R.string.time,
                            String.format("%02d", calendarClock.get(Calendar.HOUR_OF_DAY)),
                            String.format("%02d", calendarClock.get(Calendar.MINUTE))
                        )
                    )
                    ssb.setSpan(
                        rss,
                        0,
                        ssb.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    viewBinding.tvTop.text = ssb
                }
            }
        }, 0, 1000)

        //动画
        if (viewBinding.sleepClock.translationY != 0f) {
            //之前是唤醒页面
            viewBinding.tvTop.animate().alpha(1f).duration = animateDuration
            // Returning from a wake screen reverses the 200 px move. ActivityMainRestListener is
            // installed on the cat animator so it receives this animation's events.
            viewBinding.sleepClock.animate().translationY(0f).duration = animateDuration
            val animCat = viewBinding.ivCat.animate()
            animCat.setListener(ActivityMainRestListener(animCat, this))
            animCat.translationY(0f).duration = animateDuration
            viewBinding.tvBottom.animate().translationY(0f).alpha(0f).duration = animateDuration
        } else {
            // A duration of 0 resets tvBottom without a visible animation when the views were
            // already in place.
            viewBinding.tvBottom.animate().translationY(0f).alpha(0f).duration = 0
        }
        // No sleep plan is shown while resting, so the dial hides all its parts.
        viewBinding.sleepClock.showSleepArc(false)
        viewBinding.sleepClock.showTimeText(false)
        viewBinding.sleepClock.showPointer(false)

        setCat()

        //左右按钮
        viewBinding.btnSleep.text = getString(R.string.sleep)
        viewBinding.tvCountDownToSleep.visibility = View.INVISIBLE
        viewBinding.ivAlarmControl.visibility = View.INVISIBLE

        viewBinding.btnMenu.visibility = View.VISIBLE
    }

    //休息后页面
    private fun uiStatusRestFinish() {
        // REST_FINISH screen: the same upward layout as GET_UP, but tvBottom counts up the seconds
        // since the screen appeared.
        viewBinding.ivRightConner.setImageResource(R.drawable.zy_btn_sy)
        viewBinding.tvRightConner.setText(R.string.music)
        //动画
        viewBinding.tvTop.animate().alpha(0f).duration = 1000
        viewBinding.sleepClock.animate().translationY(-200f).duration = animateDuration
        val animCat = viewBinding.ivCat.animate()
        animCat.setListener(ActivityMainRestFinishListener(animCat, this))
        animCat.translationY(-200f).duration = animateDuration
        viewBinding.tvBottom.animate().translationY(-200f).alpha(1f).duration = animateDuration

        // The count restarts from zero each time this screen is built. Because the first run has
        // no delay, the display reaches 1 second immediately.
        timerForRestCount = 0
        timerForRest = Timer()
        timerForRest?.schedule(object : TimerTask() {
            override fun run() {
                try {
                    runOnUiThread {
                        timerForRestCount++
                        viewBinding.tvBottom.text = Tools.formatMiss(timerForRestCount)
                    }
                } catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }, 0, 1000)

        // In REST_FINISH, a tap on btnSleep calls goRestFinish.
        viewBinding.btnSleep.setText(R.string.get_up)
        viewBinding.ivAlarmControl.visibility = View.INVISIBLE

        viewBinding.tvCountDownToSleep.visibility = View.INVISIBLE
        viewBinding.btnMenu.visibility = View.INVISIBLE

    }

    /**********************************************
     * 界面状态定义结束
     **********************************************/


    /***********************************************
     * 初始化点击监听
     ***********************************************/
    private fun initClickListener() {
        // Every listed view sends its taps to this activity's onClick, which dispatches on view
        // identity.
        viewBinding.ivRightConner.setOnClickListener(this)
        viewBinding.btnMenu1.setOnClickListener(this)
        viewBinding.btnMenu2.setOnClickListener(this)
        viewBinding.btnMenu3.setOnClickListener(this)
        viewBinding.btnMenu4.setOnClickListener(this)
        viewBinding.btnMenu5.setOnClickListener(this)
        viewBinding.ivRightConner.setOnClickListener(this)
        viewBinding.ivCat.setOnClickListener(this)
        viewBinding.btnSleep.setOnClickListener(this)
        viewBinding.ivAlarmControl.setOnClickListener(this)
    }

    /**
     * super.onClick runs first, then the when compares the tapped view against each binding field.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            viewBinding.btnMenu1 -> {
                startActivity(Intent(this, ActivityDataStatistics::class.java))
            }
            viewBinding.btnMenu2 -> {
                // Started for a result under reqCodeCatHouse. onActivityResult reads the returned
                // "userMoney" and "catId" extras.
                startActivityForResult(
                    Intent(this, UnityPlayerActivity::class.java),
                    reqCodeCatHouse
                )
            }
            viewBinding.btnMenu3 -> {
                startActivityForResult(
                    Intent(this, ActivityCatList::class.java),
                    reqCodeCatList
                )
            }
            viewBinding.btnMenu4 -> {
                startActivity(Intent(this, ActivityAchievement::class.java))
            }
            viewBinding.btnMenu5 -> {
                startActivityForResult(
                    Intent(this, ActivitySettings::class.java),
                    reqCodeSetting
                )
            }
            viewBinding.ivRightConner -> {
                rightConnerClick()
            }
            viewBinding.btnSleep -> {
                // btnSleep's meaning depends on the status. In SLEEP it starts sleep only inside
                // the window ifCanClickSleep allows; otherwise a toast reports how long before
                // bedtime sleep can begin.
                if (viewModelMain.mStatus.value == ViewModelMain.STATUS.SET_TARGET) {
                    startActivityForResult(
                        Intent(this, ActivityResetGuide::class.java),
                        reqCodeSetTarget
                    )
                } else if (viewModelMain.mStatus.value == ViewModelMain.STATUS.SLEEP) {

                    if (ifCanClickSleep()) {
                        goSleep()
                    } else {
                        // The 120 here matches the 120-minute window in ifCanClickSleep, converted
                        // to whole hours for the message.
                        Toast.makeText(
                            this,
                            getString(
                                R.string.toast_not_bedtime_yet,
                                Tools.getHourByMinute(120).toInt()
                            ),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else if (viewModelMain.mStatus.value == ViewModelMain.STATUS.GET_UP) {
                    goGetUp()
                } else if (viewModelMain.mStatus.value == ViewModelMain.STATUS.REST) {
                    goRest()
                } else if (viewModelMain.mStatus.value == ViewModelMain.STATUS.REST_FINISH) {
                    goRestFinish()
                }
            }
            viewBinding.ivAlarmControl -> {
                toggleAlarm()
            }
            viewBinding.ivCat -> {
                // Taps are ignored while the heart is playing, so catClick is reported at most
                // once per animation run.
                if (!viewBinding.lottieAnimationView.isAnimating) {
                    viewBinding.lottieAnimationView.visibility = View.VISIBLE
                    viewBinding.lottieAnimationView.setAnimation(R.raw.heart)
                    // Old listeners are removed first, so repeated taps do not stack several
                    // listeners that each hide the view at the end.
                    viewBinding.lottieAnimationView.removeAllAnimatorListeners()
                    viewBinding.lottieAnimationView.addAnimatorListener(object :
                        Animator.AnimatorListener {
                        override fun onAnimationRepeat(p0: Animator?) {
                        }

                        override fun onAnimationStart(p0: Animator?) {
                        }

                        override fun onAnimationCancel(p0: Animator?) {
                        }

                        override fun onAnimationEnd(p0: Animator?) {
                            viewBinding.lottieAnimationView.visibility = View.INVISIBLE
                        }

                    })

                    viewBinding.lottieAnimationView.playAnimation()
                    viewModelMain.catClick()
                }
            }
        }
    }

    /***********************************************
     * 点击监听初始化结束
     ***********************************************/


    private fun handleMoneyUI() {
        // Reloads the balance on every status change. The gold display is visible only in GET_UP
        // and REST_FINISH.
        setMoney()
        if (viewModelMain.mStatus.value == ViewModelMain.STATUS.GET_UP
            || viewModelMain.mStatus.value == ViewModelMain.STATUS.REST_FINISH
        ) {
            viewBinding.moneyBg.visibility = View.VISIBLE
            viewBinding.ivGold.visibility = View.VISIBLE
            viewBinding.tvGold.visibility = View.VISIBLE
        } else {
            viewBinding.moneyBg.visibility = View.INVISIBLE
            viewBinding.ivGold.visibility = View.INVISIBLE
            viewBinding.tvGold.visibility = View.INVISIBLE
        }
    }

    //右上角点击事件
    private fun rightConnerClick() {
        // SET_TARGET and SLEEP switch to REST. Both wake states open ActivityMusic. REST returns
        // to SLEEP or SET_TARGET, depending on whether targets were saved. A null status matches
        // no branch and does nothing.
        when (viewModelMain.mStatus.value) {
            ViewModelMain.STATUS.SET_TARGET -> {
                viewModelMain.setStatus(ViewModelMain.STATUS.REST)
            }
            ViewModelMain.STATUS.SLEEP -> {
                viewModelMain.setStatus(ViewModelMain.STATUS.REST)
            }
            ViewModelMain.STATUS.GET_UP, ViewModelMain.STATUS.REST_FINISH -> {
                startActivity(Intent(this, ActivityMusic::class.java))
            }
            ViewModelMain.STATUS.REST -> {
                if (ifUserSetTargetAlready()) {
                    viewModelMain.setStatus(ViewModelMain.STATUS.SLEEP)
                } else {
                    viewModelMain.setStatus(ViewModelMain.STATUS.SET_TARGET)
                }

            }
        }
    }

    private fun ifUserSetTargetAlready(): Boolean {
        return CustomSharedPreferences.getInstance()
            .getBooleanValue("key_habit_info_set", false)
    }

    private fun toggleAlarm() {
        // Defaults to true, so the alarm counts as on until it is toggled for the first time.
        val alarmState =
            CustomSharedPreferences.getInstance()
                .getBooleanValue("key_open_get_up_alarm", true)
        CustomSharedPreferences.getInstance()
            .setBooleanValue("key_open_get_up_alarm", !alarmState)
        // alarmState holds the value before the flip, so "was on" shows the off icon and toast,
        // and the reverse.
        if (alarmState) {
            viewBinding.ivAlarmControl.setImageResource(R.drawable.ic_alarm_off)
            Toast.makeText(this, R.string.alarm_off, Toast.LENGTH_SHORT).show()
        } else {
            viewBinding.ivAlarmControl.setImageResource(R.drawable.ic_alarm)
            Toast.makeText(this, R.string.alarm_on, Toast.LENGTH_SHORT).show()
        }


    }

    /**
     * Safe calls skip timers that were never created. Each status change and onDestroy call this
     * so no old timer keeps updating views.
     */
    private fun cancelTimer() {
        timerClock?.cancel()
        countDownTimer?.cancel()
        timerForRest?.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The guide result is handled whatever resultCode is. The targets are reloaded and the
        // status is recomputed, so a user who saved targets moves to SLEEP.
        if (requestCode == reqCodeSetTarget) {
            initData()
            initViewStatus()
        } else if (requestCode == reqCodeCatHouse) {
            // A result without extras, such as a plain back press, leaves the balance and cat
            // unchanged.
            val b = data?.extras
            if (b != null) {
                //返回的是新的金币数
                val newUserMoney = b.getInt("userMoney")
                updateMoney(newUserMoney)
                //返回的是新的选中小猫
                val currentCatId = b.getInt("catId")
                setCat(currentCatId)
            }
        } else if (requestCode == reqCodeCatList) {
            //猫列表可能设置了新的“当前猫”，要刷新猫
            setCat()
        } else if (requestCode == reqCodeSetting) {
            // Settings may change the target times. setClock rebuilds the screen only when it is
            // in SLEEP, the only state that shows them.
            initData()
            setClock()
        }

    }

    /**
     * Stops all timers so nothing keeps posting updates to this activity's views after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
    }

    /**
     * A balance of 100 is shown when no value has been stored yet.
     */
    private fun setMoney() {
        val currMoney =
            CustomSharedPreferences.getInstance()
                .getIntValue("key_user_money", 100)
        viewBinding.tvGold.text = currMoney.toString()
    }

    /**
     * Persists the balance returned by the cat-house screen, then refreshes tvGold from the stored
     * value.
     */
    private fun updateMoney(userMoney: Int) {
        CustomSharedPreferences.getInstance()
            .putIntValue("key_user_money", userMoney)
        setMoney()
    }

    /**
     * The old countdown is cancelled before uiStatusSleep starts a new one from the reloaded
     * targets.
     */
    private fun setClock() {
        if (viewModelMain.mStatus.value == ViewModelMain.STATUS.SLEEP) {
            cancelTimer()
            uiStatusSleep()
        }
    }

    /**
     * Stores the selected id, asks the cat view model to update its list with that cat, then
     * redraws the image through setCat().
     */
    private fun setCat(catId: Int) {
        CustomSharedPreferences.getInstance()
            .putIntValue("key_current_cat_id", catId)
        val cat = viewModelCat.getCat(catId)
        viewModelCat.updateCatList(cat)
        setCat()
    }

    private fun setCat() {
        val currentCat = viewModelCat.cat
        // The cub image shows while growth_value is below the youthful threshold. With growth 40
        // and youthful 100 the cub is shown; at 100 or more the youthful image is used.
        if (currentCat.growth_value < currentCat.youthful) {
            viewBinding.ivCat.setImageResource(Tools.getCatCubDrawableRes(currentCat.id))
        } else {
            viewBinding.ivCat.setImageResource(Tools.getCatYouthfulDrawableRes(currentCat.id))
        }

    }

    /**
     * The prompt appears only while key_check_notification is true and notifications are disabled.
     * Cancel clears the flag, so the prompt is never shown again. OK only opens settings, so the
     * prompt returns on the next launch if notifications are still off.
     */
    private fun checkNotification() {
        if (CustomSharedPreferences.getInstance()
                .getBooleanValue("key_check_notification", true)
        ) {
            if (!NotificationUtils.areNotificationsEnabled(applicationContext)) {
                viewBinding.openNotificationRoot.visibility = View.VISIBLE
                // An empty listener makes the overlay consume taps, so views underneath it do not
                // react.
                viewBinding.openNotificationRoot.setOnClickListener { }
                viewBinding.openNotificationBtnOk.setOnClickListener {
                    viewBinding.openNotificationRoot.visibility = View.GONE
                    NotificationUtils.goToAppSetting(this)
                }
                viewBinding.openNotificationBtnCancel.setOnClickListener {
                    CustomSharedPreferences.getInstance()
                        .setBooleanValue("key_check_notification", false)
                    viewBinding.openNotificationRoot.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Outside SLEEP this always returns true. In SLEEP it allows sleep only within 120 minutes
     * before the next bedtime. With a 21:00 target, 20:00 is allowed and 18:00 is not. At 21:30
     * the next bedtime is tomorrow, 23.5 hours away, so it is refused.
     */
    private fun ifCanClickSleep(): Boolean {
        if (viewModelMain.mStatus.value == ViewModelMain.STATUS.SLEEP) {
            val currentTime = Calendar.getInstance()
            val sleepTime = Calendar.getInstance()
            sleepTime.set(Calendar.HOUR_OF_DAY, targetSleepHour)
            sleepTime.set(Calendar.MINUTE, targetSleepMinute)
            sleepTime.set(Calendar.SECOND, 0)
            sleepTime.set(Calendar.MILLISECOND, 0)
            if (currentTime.timeInMillis > sleepTime.timeInMillis) {
                sleepTime.add(Calendar.DAY_OF_MONTH, 1)
            }
            return currentTime.timeInMillis + 120 * 60 * 1000L > sleepTime.timeInMillis
        } else {
            return true
        }


    }

    private fun goSleep() {
        viewModelMain.goSleep()
    }

    private fun goGetUp() {
        // When notTimeToGetUp is true, a confirmation overlay appears. OK records an early wake in
        // isGetUpTime before calling goGetUp; Cancel only hides the overlay. The listeners are set
        // again on every call.
        if (viewModelMain.notTimeToGetUp()) {
            viewBinding.getUpEarlyRoot.visibility = View.VISIBLE
            viewBinding.getUpEarlyRoot.setOnClickListener { }
            viewBinding.getUpEarlyBtnOk.setOnClickListener {
                viewBinding.getUpEarlyRoot.visibility = View.INVISIBLE
                isGetUpTime = false
                viewModelMain.goGetUp()
            }
            viewBinding.getUpEarlyBtnCancel.setOnClickListener {
                viewBinding.getUpEarlyRoot.visibility = View.INVISIBLE
            }
        } else {
            isGetUpTime = true
            viewModelMain.goGetUp()
        }
    }

    private fun goRest() {
        viewModelMain.goRest()
    }

    private fun goRestFinish() {
        viewModelMain.goRestFinish()
    }

    /**
     * Shows the first achievement and keeps the rest queued. Each tap reports the shown one and
     * recurses with the remainder, and an empty list hides the popup. With [a, b], the popup shows
     * a; a tap shows b; another tap hides it.
     */
    private fun showAchievementPop(achievementList: List<DataAchievement>) {
        tempAchievement.clear()
        tempAchievement.addAll(achievementList)
        if (tempAchievement.isEmpty()) {
            viewBinding.achievementRoot.visibility = View.GONE
        } else {
            val achievement = tempAchievement[0]
            tempAchievement.remove(achievement)
            viewBinding.achievementRoot.visibility = View.VISIBLE

            viewBinding.achievementRoot.setOnClickListener {
                viewModelMain.achievementClick(achievement)
                // pass a copy, since showAchievementPop clears tempAchievement first
                showAchievementPop(ArrayList(tempAchievement))
            }
            viewBinding.ivCj.setImageResource(Tools.getAchievementUnlockDrawableRes(achievement.id))
            viewBinding.ivMc.text = Tools.getAchievementTitle(achievement.id)
        }
    }

    //小猫的耳语
    internal fun catSaySleep() {
        // nextInt(4) returns 0 to 3, and 0 falls through to msg_1, so the four messages are
        // equally likely.
        val catMsg = when (Random().nextInt(4)) {
            1 -> {
                R.string.cat_sleep_msg_2
            }
            2 -> {
                R.string.cat_sleep_msg_3
            }
            3 -> {
                R.string.cat_sleep_msg_4
            }
            else -> {
                R.string.cat_sleep_msg_1
            }
        }
        showCatSay(catMsg)
    }

    internal fun catSayGetUp() {
        // nextInt(3) returns 0 to 2, and 0 maps to msg_1 through the else branch.
        val catMsg = when (Random().nextInt(3)) {
            1 -> {
                R.string.cat_get_up_msg_2
            }
            2 -> {
                R.string.cat_get_up_msg_3
            }
            else -> {
                R.string.cat_get_up_msg_1
            }
        }
        showCatSay(catMsg)
    }

    internal fun catSayGetUpEarly() {
        // Same three-way pick as catSayGetUp, using the early-wake messages.
        val catMsg = when (Random().nextInt(3)) {
            1 -> {
                R.string.cat_get_up_early_msg_2
            }
            2 -> {
                R.string.cat_get_up_early_msg_3
            }
            else -> {
                R.string.cat_get_up_early_msg_1
            }
        }
        showCatSay(catMsg)
    }

    /**
     * Sets the text, then fades tvCatSay to full opacity over animateDuration. When the fade ends,
     * a coroutine calls catSayAnimEnd with this activity and the same animator.
     */
    private fun showCatSay(catSayStringRes: Int) {
        viewBinding.tvCatSay.setText(catSayStringRes)
        // Stops any fade still running from an earlier message, so the new fade starts from the
        // current alpha.
        viewBinding.tvCatSay.animate().cancel()
        val catSayAnim = viewBinding.tvCatSay.animate()
        catSayAnim.setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {

            }

            override fun onAnimationEnd(p0: Animator?) {
                GlobalScope.launch {
                    catSayAnimEnd(
                        this@ActivityMain,
                        catSayAnim
                    )
                }
            }

            override fun onAnimationCancel(p0: Animator?) {

            }

            override fun onAnimationStart(p0: Animator?) {
            }
        })
        catSayAnim.duration = animateDuration
        catSayAnim.alpha(1f)
    }


    private fun initAnalysis() {
        // The analytics SDK is initialised only after sp_agree_privacy_policy has been set true;
        // it defaults to false.
        if (CustomSharedPreferences.getInstance()
                .getBooleanValue("sp_agree_privacy_policy", false)
        ) {
            // 友盟
            UMConfigure.init(
                applicationContext, "YOUR_UMENG_APP_KEY", "vivo",
                UMConfigure.DEVICE_TYPE_PHONE, ""
            )
        }

    }
}
