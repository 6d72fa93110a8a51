/*
 * Holds one aggregated sleep hour count, which is zero when no value is given.
 */
package com.dortabex.sleep.data

data class DataSleepWeekMonthYear(
    var sleepHourCount:Float = 0f
)
