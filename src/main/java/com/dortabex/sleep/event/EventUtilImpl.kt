/*
 * Implements EventUtil by forwarding every event to Huawei HiAnalytics. Each public method puts
 * its arguments into a Bundle under fixed keys and hands it, with a fixed event name, to the
 * private onEvent helper. Events without values pass no Bundle. The class keeps no state and looks
 * up the analytics instance from the given context on each call.
 */
package com.dortabex.sleep.event

import android.content.Context
import android.os.Bundle

import com.huawei.hms.analytics.HiAnalytics

import javax.inject.Inject

class EventUtilImpl @Inject constructor() : EventUtil {
    /**
     * The bundle defaults to null, which is what the parameterless events send; no Context is
     * stored between calls.
     */
    private fun onEvent(context: Context, eventKey: String, bundle: Bundle? = null) {
        HiAnalytics.getInstance(context).onEvent(eventKey, bundle)
    }

    // 引导页选项
    override fun guidePageOptions(context: Context, option: String) {
        val bundle = Bundle()
        bundle.putString("option", option)
        onEvent(context, "guidePageOptions", bundle)
    }

    // 引导设置页选项
    override fun guideSettingsPageOptions(context: Context, option: String) {
        val bundle = Bundle()
        bundle.putString("option", option)
        onEvent(context, "guideSettingsPageOptions", bundle)
    }

    // 可耗电说明选项
    override fun howToUseOptions(context: Context, option: Int) {
        // Numeric codes 0 to 3 become readable labels, and any other code, such as 5 or -1, is
        // sent as an empty option string rather than rejected.
        val str = when (option) {
            0 ->
                "ignore battery optimizations"
            1 ->
                "allow background activity"
            2 ->
                "allow more permissions"
            3 ->
                "allow notification"

            else -> ""
        }
        val bundle = Bundle()
        bundle.putString("option", str)
        // Event names are not cased consistently, for example guidePageOptions versus
        // HowToUseOptions, and editing any of these strings changes the name that is sent.
        onEvent(context, "HowToUseOptions", bundle)
    }

    // 用户点击去好评
    override fun rateUs(context: Context) {
        // This overload sends UserClickRateUs with no values, while the one taking an option sends
        // the separate ShowRateUsDialog event.
        onEvent(context, "UserClickRateUs")
    }

    // 显示评分弹窗
    override fun rateUs(context: Context, option: String) {
        val bundle = Bundle()
        bundle.putString("option", option)
        onEvent(context, "ShowRateUsDialog", bundle)
    }

    // 点击目标睡眠时长
    override fun targetSleepDuration(context: Context, duration: String) {
        // The duration text is forwarded exactly as the caller formatted it.
        val bundle = Bundle()
        bundle.putString("duration", duration)
        onEvent(context, "targetSleepDuration", bundle)
    }

    // 点击就寝时间
    override fun sleepTime(context: Context, hour: String) {
        // SleepTime and GetUpTime both use the key hour and differ only by event name.
        val bundle = Bundle()
        bundle.putString("hour", hour)
        onEvent(context, "SleepTime", bundle)
    }

    // 点击起床时间
    override fun getUpTime(context: Context, hour: String) {
        val bundle = Bundle()
        bundle.putString("hour", hour)
        onEvent(context, "GetUpTime", bundle)
    }

    // 点击查看指导
    override fun clickHowToUse(context: Context) {
        onEvent(context, "ClickHowToUse")
    }

    // 点击睡眠目标
    override fun clickSetSleepGoals(context: Context) {
        onEvent(context, "ClickSetSleepGoals")
    }

    // 点击设置睡眠时长
    override fun clickSetSleepDuration(context: Context) {
        onEvent(context, "ClickSetSleepDuration")
    }

    // 点击查看分析
    override fun clickSleepAnalytics(context: Context) {
        onEvent(context, "ClickSleepAnalytics")
    }

    // 点击睡眠按钮
    override fun clickSleep(context: Context) {
        onEvent(context, "ClickSleep")
    }

    // 开始睡觉
    override fun startSleep(context: Context, hour: String) {
        val bundle = Bundle()
        bundle.putString("hour", hour)
        onEvent(context, "StartSleep", bundle)
    }

    // 结束睡觉
    override fun endSleep(context: Context, hour: String, durationHour: String) {
        // EndSleep carries two values, the hour and the sleep length in hours, both as
        // caller-formatted strings.
        val bundle = Bundle()
        bundle.putString("hour", hour)
        bundle.putString("durationHour", durationHour)
        onEvent(context, "EndSleep", bundle)
    }

    // 点击小憩
    override fun clickNap(context: Context) {
        onEvent(context, "ClickNap")
    }

    // 开始小憩
    override fun startNap(context: Context, hour: String, minutes: String) {
        // StartNap is the only event that sends both hour and minutes.
        val bundle = Bundle()
        bundle.putString("hour", hour)
        bundle.putString("minutes", minutes)
        onEvent(context, "StartNap", bundle)
    }

    // 结束小憩
    override fun endNap(context: Context, durationMinutes: String) {
        // EndNap and EndConcentration share the durationMinutes key and are told apart by event
        // name.
        val bundle = Bundle()
        bundle.putString("durationMinutes", durationMinutes)
        onEvent(context, "EndNap", bundle)
    }

    // 点击专注进入界面
    override fun clickConcentration(context: Context) {
        onEvent(context, "ClickConcentration")
    }

    // 专注开始
    override fun startConcentration(context: Context, hour: String) {
        val bundle = Bundle()
        bundle.putString("hour", hour)
        onEvent(context, "StartConcentration", bundle)
    }

    // 专注结束
    override fun endConcentration(context: Context, durationMinutes: String) {
        val bundle = Bundle()
        bundle.putString("durationMinutes", durationMinutes)
        onEvent(context, "EndConcentration", bundle)
    }

    // 开始专注时选择的模式
    override fun concentrationMode(context: Context, mode: String) {
        // The chosen mode is forwarded unchanged under the key mode.
        val bundle = Bundle()
        bundle.putString("mode", mode)
        onEvent(context, "ConcentrationMode", bundle)
    }

    // 点击成就
    override fun clickAchievement(context: Context) {
        onEvent(context, "ClickAchievement")
    }

    // 点击猫屋
    override fun catHouse(context: Context) {
        onEvent(context, "CatHouse")
    }

    // 点击白噪音
    override fun clickWhiteNoise(context: Context) {
        // Like the other click events, ClickWhiteNoise and ClickLikeSentence carry no values.
        onEvent(context, "ClickWhiteNoise")
    }

    // 点击喜欢的语句
    override fun clickLikeSentence(context: Context) {
        onEvent(context, "ClickLikeSentence")
    }
}
