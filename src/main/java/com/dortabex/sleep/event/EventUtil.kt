/*
 * Declares the analytics events the app reports. Each method takes a Context plus the event's own
 * values, and the comments name the user action that triggers it.
 */
package com.dortabex.sleep.event

import android.content.Context

/**
 * Hours, durations and modes are passed as Strings, so callers choose the text format;
 * howToUseOptions alone takes an Int code. The two rateUs overloads are distinguished only by
 * arity and stand for different actions, so callers must pick the matching one.
 */
interface EventUtil {
    // 引导页选项
    fun guidePageOptions(context: Context, option: String)

    // 引导设置页选项
    fun guideSettingsPageOptions(context: Context, option: String)

    // 可耗电说明选项
    fun howToUseOptions(context: Context, option: Int)

    // 用户点击去好评
    fun rateUs(context: Context)

    // 显示评分弹窗
    fun rateUs(context: Context, option: String)

    // 点击目标睡眠时长
    fun targetSleepDuration(context: Context, duration: String)

    // 点击就寝时间
    fun sleepTime(context: Context, hour: String)

    // 点击起床时间
    fun getUpTime(context: Context, hour: String)

    // 点击查看指导
    fun clickHowToUse(context: Context)

    // 点击睡眠目标
    fun clickSetSleepGoals(context: Context)

    // 点击设置睡眠时长
    fun clickSetSleepDuration(context: Context)

    // 点击查看分析
    fun clickSleepAnalytics(context: Context)

    // 点击睡眠按钮
    fun clickSleep(context: Context)

    // 开始睡觉
    fun startSleep(context: Context, hour: String)

    // 结束睡觉
    fun endSleep(context: Context, hour: String, durationHour: String)

    // 点击小憩
    fun clickNap(context: Context)

    // 开始小憩
    fun startNap(context: Context, hour: String, minutes: String)

    // 结束小憩
    fun endNap(context: Context, durationMinutes: String)

    // 点击专注进入界面
    fun clickConcentration(context: Context)

    // 专注开始
    fun startConcentration(context: Context, hour: String)

    // 专注结束
    fun endConcentration(context: Context, durationMinutes: String)

    // 开始专注时选择的模式
    fun concentrationMode(context: Context, mode: String)

    // 点击成就
    fun clickAchievement(context: Context)

    // 点击猫屋
    fun catHouse(context: Context)

    // 点击白噪音
    fun clickWhiteNoise(context: Context)

    // 点击喜欢的语句
    fun clickLikeSentence(context: Context)
}
