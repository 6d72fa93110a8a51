/*
 * Pure helpers for the sleep screens: day-of-week numbering, bedtime-to-get-up durations on a
 * 1440-minute clock that wraps past midnight, conversions and formatting of milliseconds, seconds
 * and minutes, and lookups that map achievement and cat IDs to string and drawable resources. The
 * duration methods all take the same four hour and minute arguments, and getSleepInfoHour with
 * getSleepInfoMinute split one duration into whole hours and leftover minutes. Every lookup falls
 * back to a default resource for unknown IDs.
 */
package com.dortabex.sleep.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.dortabex.sleep.R

import java.util.Calendar

object Tools {

    /** 获取「一周的哪一天」index值：周一为1，周日为7 */
    fun getDayOfWeek(): Int {
        // Calendar numbers Sunday 1 to Saturday 7, so subtracting one gives Monday 1 through
        // Saturday 6 and Sunday 0, which is remapped to 7.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        return if(day != 0) day else 7
    }

    /**
     * @param sleepHour: 入睡小时
     * @param sleepMinute：入睡分钟
     * @param getUpHour：起床小时
     * @param getUpMinute：起床分钟
     * 返回睡眠时长中的整小时数
     */
    fun getSleepInfoHour(sleepHour: Int, sleepMinute: Int, getUpHour: Int, getUpMinute: Int) = run {
        val sleepTotal = sleepHour * 60 + sleepMinute
        val getUpTotal = getUpHour * 60 + getUpMinute
        // Example 23:30 to 07:15: 1410 is not below 435, so 1440 - 1410 + 435 = 465 minutes, 7
        // hours here and 45 in getSleepInfoMinute. Equal times take this wrap branch and give 24
        // hours 0 minutes.
        if (sleepTotal < getUpTotal) {
            (getUpTotal - sleepTotal) / 60
        } else {
            (1440 - sleepTotal + getUpTotal) / 60
        }
    }

    /** 与「getSleepInfoHour」联合起来用 */
    fun getSleepInfoMinute(sleepHour: Int, sleepMinute: Int, getUpHour: Int, getUpMinute: Int) = run {
        val sleepTotal = sleepHour * 60 + sleepMinute
        val getUpTotal = getUpHour * 60 + getUpMinute
        if (sleepTotal < getUpTotal) {
            (getUpTotal - sleepTotal) % 60
        } else {
            (1440 - sleepTotal + getUpTotal) % 60
        }
    }

    /** 从分钟中获取小时 */
    fun getHourByMinute(minutes: Int): Float = minutes / 60 + (minutes % 60) / 60f

    /**
     * 根据毫秒数得到小时（自然小时）
     * @param millis 毫秒数
     * @return 返回差距多少小时（自然小时）
     */
    fun getHourByMills(millis: Long) = (millis / 1000 / 60 / 60).toInt()

    /**
     * 根据毫秒数得到分钟（自然分钟）
     * @param millis 毫秒数
     * @return 返回差距多少分钟（自然分钟）
     */
    fun getMinuteByMills(millis: Long) = (millis / 1000 / 60 % 60).toInt()


    /**
     * 格式化Miss数字（例如：01:31:08）
     */
    fun formatMiss(time: Long): String {
        // time is in seconds; 5468 is 1 hour, 31 minutes and 8 seconds, formatted as 01:31:08.
        // Hours past 99 are printed in full, so 360000 gives 100:00:00.
        val hour = time / 3600
        var hourR = hour.toString()
        if (hour <= 9) hourR = "0$hourR"
        val minute = time % 3600 / 60
        var minuteR = minute.toString()
        if (minute <= 9) minuteR = "0$minuteR"
        val sec = time % 3600 % 60
        var secR = sec.toString()
        if (sec <= 9) secR = "0$secR"
        return "$hourR:$minuteR:$secR"
    }

    /**
     * 根据成就id获取内容文案
     */
    @StringRes
    fun getAchievementContent(id: Int) : Int {
        return when(id) {
            // IDs in each group share one text; 1, 2 and anything outside 3 to 18 fall to the
            // default.
            3, 4, 5, 6 -> R.string.achievement_3_content
            7, 8, 9 -> R.string.achievement_7_content
            10, 11, 12 -> R.string.achievement_10_content
            13, 14, 15 -> R.string.achievement_13_content
            16, 17, 18 -> R.string.achievement_16_content
            else -> R.string.achievement_0_content
        }
    }

    /**
     * 根据成就id获取图标
     */
    @DrawableRes
    fun getAchievementDrawableRes(id: Int) : Int {
        return when(id) {
            // IDs 1 to 18 each have their own icon; other IDs, including 0, get icon_cj_h_17.
            1 -> R.drawable.icon_cj_h_18
            2 -> R.drawable.icon_cj_h_19
            3 -> R.drawable.icon_cj_h_13
            4 -> R.drawable.icon_cj_h_14
            5 -> R.drawable.icon_cj_h_15
            6 -> R.drawable.icon_cj_h_16
            7 -> R.drawable.icon_cj_h_10
            8 -> R.drawable.icon_cj_h_11
            9 -> R.drawable.icon_cj_h_12
            10 -> R.drawable.icon_cj_h_7
            11 -> R.drawable.icon_cj_h_8
            12 -> R.drawable.icon_cj_h_9
            13 -> R.drawable.icon_cj_h_4
            14 -> R.drawable.icon_cj_h_5
            15 -> R.drawable.icon_cj_h_6
            16 -> R.drawable.icon_cj_h_1
            17 -> R.drawable.icon_cj_h_2
            18 -> R.drawable.icon_cj_h_3
            else -> R.drawable.icon_cj_h_17
        }
    }

    /**
     * 根据成就id获取Title
     */
    @StringRes
    fun getAchievementTitle(id: Int) : Int {
        return when(id) {
            1 -> R.string.achievement_1_title
            2 -> R.string.achievement_2_title
            3 -> R.string.achievement_3_title
            4 -> R.string.achievement_4_title
            5 -> R.string.achievement_5_title
            6 -> R.string.achievement_6_title
            7 -> R.string.achievement_7_title
            8 -> R.string.achievement_8_title
            9 -> R.string.achievement_9_title
            10 -> R.string.achievement_10_title
            11 -> R.string.achievement_11_title
            12 -> R.string.achievement_12_title
            13 -> R.string.achievement_13_title
            14 -> R.string.achievement_14_title
            15 -> R.string.achievement_15_title
            16 -> R.string.achievement_16_title
            17 -> R.string.achievement_17_title
            18 -> R.string.achievement_18_title
            else -> R.string.achievement_0_title
        }
    }

    /**
     * 根据成就id获取解锁图标
     */
    @DrawableRes
    fun getAchievementUnlockDrawableRes(id: Int) : Int {
        return when(id) {
            // Same ID range as getAchievementDrawableRes; other IDs get icon_cj_6_1.
            1 -> R.drawable.icon_cj_6_2
            2 -> R.drawable.icon_cj_6_3
            3 -> R.drawable.icon_cj_5_1
            4 -> R.drawable.icon_cj_5_2
            5 -> R.drawable.icon_cj_5_3
            6 -> R.drawable.icon_cj_5_4
            7 -> R.drawable.icon_cj_4_1
            8 -> R.drawable.icon_cj_4_2
            9 -> R.drawable.icon_cj_4_3
            10 -> R.drawable.icon_cj_3_1
            11 -> R.drawable.icon_cj_3_2
            12 -> R.drawable.icon_cj_3_3
            13 -> R.drawable.icon_cj_2_1
            14 -> R.drawable.icon_cj_2_2
            15 -> R.drawable.icon_cj_2_3
            16 -> R.drawable.icon_cj_1_1
            17 -> R.drawable.icon_cj_1_2
            18 -> R.drawable.icon_cj_1_3
            else -> R.drawable.icon_cj_6_1
        }
    }

    /**
     * 获取目标Cat Cub Drawable id
     */
    @DrawableRes
    fun getCatCubDrawableRes(catId: Int) : Int = when(catId) {
        // There is no branch for 7, so ID 7 and any ID outside 0 to 11 get ic_cat_0.
        0 -> R.drawable.ic_cat_5
        1 -> R.drawable.ic_cat_1
        2 -> R.drawable.ic_cat_3
        3 -> R.drawable.ic_cat_11
        4 -> R.drawable.ic_cat_2
        5 -> R.drawable.ic_cat_4
        6 -> R.drawable.ic_cat_10
        8 -> R.drawable.ic_cat_6
        9 -> R.drawable.ic_cat_7
        10 -> R.drawable.ic_cat_8
        11 -> R.drawable.ic_cat_9
        else -> R.drawable.ic_cat_0
    }

    /**
     * 获取目标Cat Youthful Drawable id
     */
    @DrawableRes
    fun getCatYouthfulDrawableRes(catId: Int) = when(catId) {
        // Returns the same drawable as getCatCubDrawableRes for every ID.
        0 -> R.drawable.ic_cat_5
        1 -> R.drawable.ic_cat_1
        2 -> R.drawable.ic_cat_3
        3 -> R.drawable.ic_cat_11
        4 -> R.drawable.ic_cat_2
        5 -> R.drawable.ic_cat_4
        6 -> R.drawable.ic_cat_10
        8 -> R.drawable.ic_cat_6
        9 -> R.drawable.ic_cat_7
        10 -> R.drawable.ic_cat_8
        11 -> R.drawable.ic_cat_9
        else -> R.drawable.ic_cat_0
    }

    /**
     * 获取睡眠总时长（分钟数）
     */
    fun getSleepTotalMinutes(sleepHour: Int, sleepMinute: Int, getUpHour: Int, getUpMinute: Int): Int {
        // A get-up time before the bedtime wraps past midnight, so 07:30 to 07:10 returns 1420.
        return if (sleepHour * 60 + sleepMinute > getUpHour * 60 + getUpMinute) {
            // Unlike getSleepInfoHour, equal times use the else branch here and give 0, not 1440.
            1440 - (sleepHour * 60 + sleepMinute) + getUpHour * 60 + getUpMinute
        } else {
            getUpHour * 60 + getUpMinute - (sleepHour * 60 + sleepMinute)
        }
    }

    /**
     * 是否大于10小时
     */
    fun isMaxTime(sleepHour: Int, sleepMinute: Int, getUpHour: Int, getUpMinute: Int): Boolean {
        val sleepTotal = sleepHour * 60 + sleepMinute
        val getUpTotal = getUpHour * 60 + getUpMinute
        return if (sleepTotal < getUpTotal) {
            // The limit is strict: exactly 600 minutes, such as 22:00 to 08:00, returns false.
            // Equal times wrap to 1440 and return true.
            getUpTotal - sleepTotal > 10 * 60
        } else {
            1440 - sleepTotal + getUpTotal > 10 * 60
        }
    }

    /**
     * 是否小于4小时
     */
    fun isMinTime(sleepHour: Int, sleepMinute: Int, getUpHour: Int, getUpMinute: Int): Boolean {
        val sleepTotal = sleepHour * 60 + sleepMinute
        val getUpTotal = getUpHour * 60 + getUpMinute
        return if (sleepTotal < getUpTotal) {
            // Strictly under 240 minutes counts, so exactly 4 hours returns false; equal times
            // wrap to 1440 and also return false.
            getUpTotal - sleepTotal < 4 * 60
        } else {
            1440 - sleepTotal + getUpTotal < 4 * 60
        }
    }

}
