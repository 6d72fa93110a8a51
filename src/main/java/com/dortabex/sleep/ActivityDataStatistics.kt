/*
 * Shows sleep statistics for yesterday, the last seven days or the last 28 days, switched by three
 * tabs. On creation it computes all three time windows once from the current clock, wires
 * observers to the view model's LiveData, and then asks the view model for the day window. Each
 * later tab click re-queries the view model with that tab's stored window. Results come back only
 * through the observed LiveData, which write the text fields and hand the histogram data to the
 * chart view. The range fields are written only in initData, so they are filled before any tab can
 * be clicked.
 */
package com.dortabex.sleep

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat.getColor
import com.dortabex.sleep.base.ActivityBase
import com.dortabex.sleep.base.BaseApplication
import com.dortabex.sleep.databinding.ActivityDataStatisticsBinding
import com.dortabex.sleep.repository.RepDataStatistics
import com.dortabex.sleep.viewModel.ViewModelDataStatistics
import com.dortabex.sleep.viewModel.ViewModelDataStatisticsFactory
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND

/**
 * 数据统计页面
 */
class ActivityDataStatistics : ActivityBase() {

    private lateinit var viewBinding: ActivityDataStatisticsBinding

    /**
     * Created lazily on first access, in initObserver. The factory runs only when no instance is
     * already stored for this activity, so the view model and its loaded data outlive
     * configuration changes. Its repository is built on the application database's DAO.
     */
    private val viewModel by viewModels<ViewModelDataStatistics> {
        ViewModelDataStatisticsFactory(
            application as BaseApplication,
            RepDataStatistics((application as BaseApplication).appDatabase.daoDataStatistics())
        )
    }

    // 最近睡眠日数据起始时间毫秒数
    private var startMillisecondDay: Long = 0

    // 最近睡眠日数据结束时间毫秒数
    private var endMillisecondDay: Long = 0

    // 最近睡眠周数据开始时间毫秒数
    private var startMillisecondWeek: Long = 0

    // 最近睡眠周数据结束时间毫秒数
    private var endMillisecondWeek: Long = 0

    // 最近睡眠月数据开始时间
    private var startMillisecondMonth: Long = 0

    // 最近睡眠月数据结束时间毫秒数
    private var endMillisecondMonth: Long = 0


    /**
     * Observers are attached before initData so that the results of the first day query reach the
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityDataStatisticsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        initObserver()
        initData()
    }

    /**
     * Passing this works because ActivityBase acts as the click listener, so every one of these
     * clicks lands in onClick below.
     */
    private fun initView() {
        viewBinding.ibBack.setOnClickListener(this)
        viewBinding.tvTabDay.setOnClickListener(this)
        viewBinding.tvTabWeek.setOnClickListener(this)
        viewBinding.tvTabMonth.setOnClickListener(this)
    }


    /**
     * 订阅数据
     */
    private fun initObserver() {
        viewModel.sleepHourDaily.observe(this) {
            viewBinding.tvSleepCount.text = it
        }

        viewModel.sleepDaily.observe(this) {
            viewBinding.tvSleep.text = it
        }

        viewModel.getUpDaily.observe(this) {
            viewBinding.tvGetUp.text = it
        }

        viewModel.restCountNum.observe(this) {
            viewBinding.tvRestTimes.text = it
        }

        viewModel.dataHistogram.observe(this) {
            viewBinding.dataStatistics.setSleepData(it)
        }
    }


    /**
     * 初始化数据
     */
    private fun initData() {
        // Every window ends at yesterday 23:59:59.000 and starts at a midnight, so today's data is
        // never included.
        val gc = Calendar.getInstance()
        gc[HOUR_OF_DAY] = 23
        gc[MINUTE] = 59
        gc[SECOND] = 59
        gc[MILLISECOND] = 0
        // Moves from today 23:59:59 back to yesterday 23:59:59, the end shared by the day, week
        // and month windows.
        gc.add(DATE, -1)
        endMillisecondWeek = gc.timeInMillis
        endMillisecondDay = gc.timeInMillis
        endMillisecondMonth = gc.timeInMillis


        gc.add(DATE, -1)
        // One day back and one second forward lands on yesterday 00:00:00, giving a one-day
        // window.
        gc.add(SECOND, 1)
        startMillisecondDay = gc.timeInMillis


        // Six more days back gives midnight seven days before today, which is a seven-day window
        // ending yesterday.
        gc.add(DATE, -6)
        startMillisecondWeek = gc.timeInMillis


        // Twenty-one more days back gives midnight 28 days before today, so the month window spans
        // 28 days rather than a calendar month. For example, if today is the 29th of a 31-day
        // month, the window starts on the 1st.
        gc.add(DATE, -21)
        startMillisecondMonth = gc.timeInMillis


        // Only the day window is loaded at start.
        viewModel.getDayData(startMillisecondDay, endMillisecondDay)
    }


    override fun onClick(v: View) {
        super.onClick(v)
        // Views are matched by reference against the binding's views. Any other view gets nothing
        // here beyond super.onClick.
        if (v === viewBinding.ibBack) {
            finish()
        } else if (v === viewBinding.tvTabDay) {
            // Each tab handler makes its own tab white, turns the other two blue, and loads
            // that tab's precomputed range.
            viewBinding.tvTabDay.setTextColor(Color.WHITE)
            viewBinding.tvTabWeek.setTextColor(getColor(resources, R.color.color_blue, null))
            viewBinding.tvTabMonth.setTextColor(getColor(resources, R.color.color_blue, null))
            viewBinding.ivStatisticsBg.setBackgroundResource(R.drawable.tj_bg_zuo)
            viewModel.getDayData(startMillisecondDay, endMillisecondDay)
        } else if (v === viewBinding.tvTabWeek) {
            viewBinding.tvTabDay.setTextColor(getColor(resources, R.color.color_blue, null))
            viewBinding.tvTabWeek.setTextColor(Color.WHITE)
            viewBinding.tvTabMonth.setTextColor(getColor(resources, R.color.color_blue, null))
            viewBinding.ivStatisticsBg.setBackgroundResource(R.drawable.tj_bg_zhong)
            viewModel.getWeekData(startMillisecondWeek, endMillisecondWeek)
        } else if (v === viewBinding.tvTabMonth) {
            viewBinding.tvTabDay.setTextColor(getColor(resources, R.color.color_blue, null))
            viewBinding.tvTabWeek.setTextColor(getColor(resources, R.color.color_blue, null))
            viewBinding.tvTabMonth.setTextColor(Color.WHITE)
            viewBinding.ivStatisticsBg.setBackgroundResource(R.drawable.tj_bg_you)
            viewModel.getMonthData(startMillisecondMonth, endMillisecondMonth)
        }
    }


}
