/*
 * Bundles a statistics type with its x-axis labels, per-day sleep start and end times, and
 * per-period sleep hour totals.
 */
package com.dortabex.sleep.data

import com.dortabex.sleep.view.SleepStatistics

data class DataHistogram(
    var type: SleepStatistics.TYPE,
    var dataXAxis:ArrayList<DataXAxis>,
    var dataSleepDayList: ArrayList<DataSleepDay>,
    val dataSleepWeekMonthYearList: ArrayList<DataSleepWeekMonthYear>
)
