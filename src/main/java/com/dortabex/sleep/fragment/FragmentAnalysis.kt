/*
 * Shows sleep statistics for one of three periods (yesterday, the last 7 days or the last 28
 * days), chosen with three tabs. onViewCreated wires the tab clicks, then subscribes the views to
 * the view model's LiveData, then computes the three time ranges and requests the day range.
 * Because of that order, the first results land in views that are already observed. A tab click
 * highlights its tab and asks the view model for its precomputed range. Results come back only
 * through the observers, which fill the text fields and the histogram.
 */
package com.dortabex.sleep.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dortabex.sleep.R
import com.dortabex.sleep.databinding.FragmentAnalysisBinding
import com.dortabex.sleep.viewModel.ViewModelDataStatistics
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class FragmentAnalysis : Hilt_FragmentAnalysis() {

    /**
     * Assigned in onCreateView; any access before that throws, so every use runs from
     * onViewCreated or later.
     */
    private lateinit var viewBinding: FragmentAnalysisBinding

    val viewModel by viewModels<ViewModelDataStatistics>()

    /**
     * Epoch-millisecond bounds of the three periods; they stay 0 until initData fills them, and
     * the tab clicks only read them.
     */
    private var startMillisecondDay = 0L
    private var endMillisecondDay = 0L
    private var startMillisecondWeek = 0L
    private var endMillisecondWeek = 0L
    private var startMillisecondMonth = 0L
    private var endMillisecondMonth = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAnalysisBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initData()
    }

    private fun initView() {
        viewBinding.tvTabDay.setOnClickListener(this)
        viewBinding.tvTabWeek.setOnClickListener(this)
        viewBinding.tvTabMonth.setOnClickListener(this)
    }

    private fun initObserver() {
        // Observing with viewLifecycleOwner detaches each observer when the view is destroyed, so
        // no update reaches a discarded binding.
        viewModel.sleepHourDaily.observe(viewLifecycleOwner) {
            viewBinding.tvSleepCount.text = it
        }
        viewModel.sleepDaily.observe(viewLifecycleOwner) {
            viewBinding.tvSleep.text = it
        }
        viewModel.getUpDaily.observe(viewLifecycleOwner) {
            viewBinding.tvGetUp.text = it
        }
        viewModel.restCountNum.observe(viewLifecycleOwner) {
            viewBinding.tvRestTimes.text = it
        }
        viewModel.dataHistogram.observe(viewLifecycleOwner) {
            viewBinding.dataStatistics.setSleepData(it)
        }
    }

    // All ranges end at 23:59:59 yesterday; day covers 1 day, week 7 days, month 28 days.
    private fun initData() {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        // Zeroing milliseconds makes the end exactly 23:59:59.000, so adding one second below
        // lands exactly on midnight.
        calendar[Calendar.MILLISECOND] = 0
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val currentTimeMillis = calendar.timeInMillis
        endMillisecondDay = currentTimeMillis
        endMillisecondWeek = currentTimeMillis
        endMillisecondMonth = currentTimeMillis
        // Going back one more day and then forward one second turns the end, yesterday 23:59:59,
        // into yesterday 00:00:00, giving a one-day range.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        calendar.add(Calendar.SECOND, 1)
        startMillisecondDay = calendar.timeInMillis

        // Six more days back from yesterday's midnight gives seven whole days including yesterday;
        // for today D the week starts at D-7 00:00 and ends at D-1 23:59:59.
        calendar.add(Calendar.DAY_OF_MONTH, -6)
        startMillisecondWeek = calendar.timeInMillis

        // 7 + 21 = 28 days, so the month range starts at D-28 00:00; calendar day arithmetic keeps
        // local midnight even across daylight-saving changes.
        calendar.add(Calendar.DAY_OF_MONTH, -21)
        startMillisecondMonth = calendar.timeInMillis

        viewModel.getDayData(startMillisecondDay, endMillisecondDay)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The clicked view is matched by identity against the three tabs; any other view gets only
        // the base handling.
        if (v == viewBinding.tvTabDay) {
            viewBinding.tvTabDay.setBackgroundResource(R.drawable.bg_rect_3)
            // A resource id of 0 clears the background, so exactly one tab stays highlighted.
            viewBinding.tvTabWeek.setBackgroundResource(0)
            viewBinding.tvTabMonth.setBackgroundResource(0)
            viewModel.getDayData(startMillisecondDay, endMillisecondDay)
        } else if (v == viewBinding.tvTabWeek) {
            viewBinding.tvTabDay.setBackgroundResource(0)
            viewBinding.tvTabWeek.setBackgroundResource(R.drawable.bg_rect_3)
            viewBinding.tvTabMonth.setBackgroundResource(0)
            viewModel.getWeekData(startMillisecondWeek, endMillisecondWeek)
        } else if (v == viewBinding.tvTabMonth) {
            viewBinding.tvTabDay.setBackgroundResource(0)
            viewBinding.tvTabWeek.setBackgroundResource(0)
            viewBinding.tvTabMonth.setBackgroundResource(R.drawable.bg_rect_3)
            viewModel.getMonthData(startMillisecondMonth, endMillisecondMonth)
        }
    }
}
