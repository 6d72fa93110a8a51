/*
 * Plain JUnit checks of TimeUtils sleep-span arithmetic, the sleep-goal picker mapping, the four-
 * and thirteen-hour span limits, and CommonUtils.moreThanXDays.
 */
package com.dortabex.sleep.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeUtilsTest {
    @Test
    fun sleepSpanWrapsPastMidnight() {
        // 23:00 to 1:30 crosses midnight: 60 + 90 = 150 minutes. 23:30 to 6:45 is 7 h 15 min,
        // split into hour 7 and minute 15.
        assertEquals(150, TimeUtils.getSleepTotalMinutes(23, 0, 1, 30))
        assertEquals(90, TimeUtils.getSleepTotalMinutes(13, 0, 14, 30))
        assertEquals(7, TimeUtils.getSleepInfoHour(23, 30, 6, 45))
        assertEquals(15, TimeUtils.getSleepInfoMinute(23, 30, 6, 45))
        assertEquals(1, TimeUtils.getSleepInfoHour(13, 0, 14, 30))
    }

    @Test
    fun sleepGoalsFromPickerIndexes() {
        assertEquals(8 * 60 + 30, TimeUtils.getSleepGoals(4, 1))
        assertEquals(13 * 60, TimeUtils.getSleepGoals(9, 0))
        assertEquals(0, TimeUtils.getSleepGoals(10, 0))
    }

    @Test
    fun spanLimitsOfFourAndThirteenHours() {
        // 23:00 to 2:59 is 3 h 59 min, under four hours. 20:00 to 9:01 is 13 h 1 min, over
        // thirteen, while exactly 13 h is not.
        assertTrue(TimeUtils.isMinTime(23, 0, 2, 59))
        assertFalse(TimeUtils.isMinTime(23, 0, 3, 0))
        assertTrue(TimeUtils.isMaxTime(20, 0, 9, 1))
        assertFalse(TimeUtils.isMaxTime(20, 0, 9, 0))
    }

    @Test
    fun moreThanXDaysSinceLastTime() {
        val day = 24L * 60 * 60 * 1000
        assertTrue(CommonUtils().moreThanXDays(System.currentTimeMillis() - 3 * day - 60_000, 3))
        assertFalse(CommonUtils().moreThanXDays(System.currentTimeMillis() - 2 * day, 3))
    }
}
