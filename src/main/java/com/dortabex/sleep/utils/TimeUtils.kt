/*
 * Turns minute, second and millisecond counts into zero-padded clock strings, mostly through
 * string resources, and works out sleep lengths between a start and an end clock time. When the
 * end is not after the start, the span wraps past midnight. It also maps numeric ids to
 * achievement and cat resource ids. The methods keep no shared state and do not call each other.
 * The sleep methods each repeat the same minutes-of-day arithmetic but differ when the start
 * equals the end: getSleepTotalMinutes returns 0, while the others treat it as a full 1440-minute
 * day.
 */
package com.dortabex.sleep.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.dortabex.sleep.R

object TimeUtils {
    /**
     * Splits the minutes into hours and a remainder and pads each to two digits, so 135 gives "02"
     * and "15" for R.string.time.
     */
    fun getHourByMinute(context: Context,tTime:Int):String{
        val hour = (tTime/60)
        return context.getString(R.string.time,String.format("%02d", (tTime/60)),String.format("%02d", (tTime-hour*60)))
    }
    fun getHourMinuteByMinute(context: Context,tTime:Int):String{
        // If formatting throws, the same resource is filled with "0" and "0" instead.
        try {
            val hour = (tTime/60)
            return context.getString(R.string.hour_minute,String.format("%02d", (tTime/60)),String.format("%02d", (tTime-hour*60)))
        }catch (e:Exception){
            return context.getString(R.string.hour_minute,"0","0")
        }

    }
    fun getHMSByMillis(context: Context,tTime:Long):String{
        // negative durations are shown as zero
        val tCurrent=(if (tTime<0) 0L else tTime)/1000
        // Works on whole seconds with hours uncapped: 3725000 ms gives 3725 s, then 1 h, 2 min and
        // 5 s, shown as "01", "02" and "05".
        val hourShow=tCurrent/60/60
        val minuteShow=tCurrent/60-hourShow*60
        val secondsShow=tCurrent-tCurrent/60*60
        return context.getString(R.string.hour_minute_second,String.format("%02d", (hourShow)),String.format("%02d", (minuteShow)),String.format("%02d", (secondsShow)))
    }
    fun getMinuteByMills(tTime:Long):Int{
        // Division truncates, so 119999 ms gives 1 minute.
        val tCurrent=tTime/1000
        val minuteShow=tCurrent/60
        return minuteShow.toInt()
    }
    fun getMSByMillis(context: Context,tTime:Long):String{
        // There is no hour field, so minutes go past 59: 3725000 ms gives "62" and "05".
        val tCurrent=tTime/1000
        val minuteShow=tCurrent/60
        val secondsShow=tCurrent-tCurrent/60*60
        return context.getString(R.string.time,String.format("%02d", (minuteShow)),String.format("%02d", (secondsShow)))
    }
    /**
     * Whole hours of sleep. For 23:00 to 01:30 the wrap gives 150 minutes, so 2. A start equal to
     * the end takes the else branch and gives 24.
     */
    fun getSleepInfoHour(tStartHour:Int,tStartMinute:Int,tEndHour:Int,tEndMinute:Int):Int{
        var tHour=0
        val tStartTime=tStartHour*60+tStartMinute
        val tEndTime=tEndHour*60+tEndMinute
        if (tStartTime<tEndTime){
            tHour=((tEndTime-tStartTime)/60)
        }else{
            // sleep spans midnight
            tHour=(1440-(tStartHour*60+tStartMinute)+tEndHour*60+tEndMinute)/60
        }
        return tHour
    }
    /**
     * Leftover minutes of the same span as getSleepInfoHour: 23:00 to 01:30 gives 150 % 60 = 30,
     * and a start equal to the end gives 0.
     */
    fun getSleepInfoMinute(tStartHour:Int,tStartMinute:Int,tEndHour:Int,tEndMinute:Int):Int{
        var tMinute=0
        val tStartTime=tStartHour*60+tStartMinute
        val tEndTime=tEndHour*60+tEndMinute
        if (tStartTime<tEndTime){
            tMinute=((tEndTime-tStartTime)%60)
        }else{
            // sleep spans midnight
            tMinute=(1440-(tStartHour*60+tStartMinute)+tEndHour*60+tEndMinute)%60
        }
        return tMinute
    }
    /**
     * Whole hours plus the remainder as a fraction, so 90 minutes gives 1 + 0.5 = 1.5.
     */
    fun getHourByMinute(tTime:Int):Float{
        return tTime/60+(tTime%60)/60f
    }
    /**
     * Truncates to whole hours, so 7199999 ms gives 1.
     */
    fun getHourByMills(tTime:Long):Int{
        val tCurrent=tTime/1000
        return (tCurrent/60/60).toInt()
    }
    /**
     * Takes seconds, not milliseconds. Each part below 10 gets a leading zero, so 3725 gives
     * "01:02:05", and hours above 99 simply print with more digits.
     */
    fun formatMiss(time: Long): String {
        var hour = time / 3600
        var minute:String= ((time % 3600) / 60).toString()
        var second:String= (((time % 3600) % 60)).toString()
        val hourPadded=if (hour>9)hour.toString() else "0$hour"
        val minutePadded=if (minute.toInt()>9)minute else "0$minute"
        val secondPadded=if (second.toInt()>9)second else "0$second"
        return "$hourPadded:$minutePadded:$secondPadded"
    }
    /**
     * Does nothing for a null context. Any exception from the clipboard lookup, the copy or the
     * toast is caught and ignored, so a failure shows nothing.
     */
    fun copyText(context: Context?,text:CharSequence){
        context?.let{
            try {
                val clipboardManager=it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("",text))
                Toast.makeText(context,"已复制",Toast.LENGTH_SHORT).show()
            }catch (e:Exception){

            }
        }

    }
    /**
     * Ids 1 to 18 each have their own title, and every other id falls back to achievement_0_title.
     */
    fun getAchievementTitle(tId:Int):Int{
        return when(tId){
            1->R.string.achievement_1_title
            2->R.string.achievement_2_title
            3->R.string.achievement_3_title
            4->R.string.achievement_4_title
            5->R.string.achievement_5_title
            6->R.string.achievement_6_title
            7->R.string.achievement_7_title
            8->R.string.achievement_8_title
            9->R.string.achievement_9_title
            10->R.string.achievement_10_title
            11->R.string.achievement_11_title
            12->R.string.achievement_12_title
            13->R.string.achievement_13_title
            14->R.string.achievement_14_title
            15->R.string.achievement_15_title
            16->R.string.achievement_16_title
            17->R.string.achievement_17_title
            18->R.string.achievement_18_title
            else->R.string.achievement_0_title
        }
    }
    /**
     * Content strings are shared by groups of ids: 1 and 2 use the fallback string, then 3 to 6, 7
     * to 9, 10 to 12, 13 to 15 and 16 to 18 each share one string.
     */
    fun getAchievementContent(tId:Int):Int{
        return when(tId){
            1->R.string.achievement_0_content
            2->R.string.achievement_0_content
            3->R.string.achievement_3_content
            4->R.string.achievement_3_content
            5->R.string.achievement_3_content
            6->R.string.achievement_3_content
            7->R.string.achievement_7_content
            8->R.string.achievement_7_content
            9->R.string.achievement_7_content
            10->R.string.achievement_10_content
            11->R.string.achievement_10_content
            12->R.string.achievement_10_content
            13->R.string.achievement_13_content
            14->R.string.achievement_13_content
            15->R.string.achievement_13_content
            16->R.string.achievement_16_content
            17->R.string.achievement_16_content
            18->R.string.achievement_16_content
            else->R.string.achievement_0_content
        }
    }
    /**
     * Icon numbers run against the ids in reversed groups of three, for example 16 to 18 give
     * icons 1 to 3 and 13 to 15 give 4 to 6. Ids 1 and 2 give 18 and 19, and any other id gives
     * 17.
     */
    fun getAchievementDrawableRes(tId:Int):Int{
        return when(tId){
            1->R.drawable.icon_cj_h_18
            2->R.drawable.icon_cj_h_19
            3->R.drawable.icon_cj_h_13
            4->R.drawable.icon_cj_h_14
            5->R.drawable.icon_cj_h_15
            6->R.drawable.icon_cj_h_16
            7->R.drawable.icon_cj_h_10
            8->R.drawable.icon_cj_h_11
            9->R.drawable.icon_cj_h_12
            10->R.drawable.icon_cj_h_7
            11->R.drawable.icon_cj_h_8
            12->R.drawable.icon_cj_h_9
            13->R.drawable.icon_cj_h_4
            14->R.drawable.icon_cj_h_5
            15->R.drawable.icon_cj_h_6
            16->R.drawable.icon_cj_h_1
            17->R.drawable.icon_cj_h_2
            18->R.drawable.icon_cj_h_3
            else->R.drawable.icon_cj_h_17
        }
    }
    /**
     * Id 7 is not listed, so it falls to ic_cat_0 along with any id outside 0 to 11.
     */
    fun getCatCubDrawableRes(tcatId:Int):Int{
        return when(tcatId){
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
    }
    /**
     * Returns the same drawable as getCatCubDrawableRes for every id.
     */
    fun getCatYouthfulDrawableRes(tcatId:Int):Int{
        return when(tcatId){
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
    }
    /**
     * True only when the span is over 780 minutes, so exactly 13 hours is false. A start equal to
     * the end counts as 1440 minutes and is true.
     */
    fun isMaxTime(tStartHour:Int,tStartMinute:Int,tEndHour:Int,tEndMinute:Int):Boolean{
        val tStartTime=tStartHour*60+tStartMinute
        val tEndTime=tEndHour*60+tEndMinute
        if (tStartTime<tEndTime){
            return (tEndTime-tStartTime)>13*60
        }else{
            return (1440-(tStartHour*60+tStartMinute)+tEndHour*60+tEndMinute)>13*60
        }
    }
    /**
     * Follows the same id groups as getAchievementContent: 1 and 2 use row 6, 3 to 6 use row 5,
     * then rows 4, 3, 2 and 1 take three ids each. Any other id gives icon_cj_6_1.
     */
    fun getAchievementUnlockDrawableRes(tId:Int):Int{
        return when(tId){
            1->R.drawable.icon_cj_6_2
            2->R.drawable.icon_cj_6_3
            3->R.drawable.icon_cj_5_1
            4->R.drawable.icon_cj_5_2
            5->R.drawable.icon_cj_5_3
            6->R.drawable.icon_cj_5_4
            7->R.drawable.icon_cj_4_1
            8->R.drawable.icon_cj_4_2
            9->R.drawable.icon_cj_4_3
            10->R.drawable.icon_cj_3_1
            11->R.drawable.icon_cj_3_2
            12->R.drawable.icon_cj_3_3
            13->R.drawable.icon_cj_2_1
            14->R.drawable.icon_cj_2_2
            15->R.drawable.icon_cj_2_3
            16->R.drawable.icon_cj_1_1
            17->R.drawable.icon_cj_1_2
            18->R.drawable.icon_cj_1_3
            else->R.drawable.icon_cj_6_1
        }
    }
    // hour picker index 0..9 maps to 4..13 hours; minute index 1 adds half an hour
    fun getSleepGoals(tHour:Int,tMinute:Int):Int{
        // An index outside 0 to 9 gives 0 hours, so the goal is then 0 or 30 minutes. For example,
        // (4, 1) gives 8 * 60 + 30 = 510.
        val tHourGoals=when(tHour){
            0->4
            1->5
            2->6
            3->7
            4->8
            5->9
            6->10
            7->11
            8->12
            9->13
            else->0
        }
        // Any tMinute other than 1 adds nothing.
        return tHourGoals*60+(if (tMinute==1)30 else 0)
    }
    /**
     * An end before the start wraps past midnight, so 22:30 to 22:10 gives 1420. 23:00 to
     * 01:30 gives 1440-1380+90 = 150.
     */
    fun getSleepTotalMinutes(tStartHour:Int,tStartMinute:Int,tEndHour:Int,tEndMinute:Int):Int{
        // Equal start and end take the else branch and give 0, where the other span methods use
        // 1440.
        return if (tStartHour*60+tStartMinute>tEndHour*60+tEndMinute){
            (24*60-(tStartHour*60+tStartMinute)+tEndHour*60+tEndMinute)
        }else{
            (tEndHour*60+tEndMinute)-(tStartHour*60+tStartMinute)
        }
    }
    /**
     * True only when the span is under 240 minutes, so exactly 4 hours is false. A start equal to
     * the end counts as 1440 minutes and is false.
     */
    fun isMinTime(tStartHour:Int,tStartMinute:Int,tEndHour:Int,tEndMinute:Int):Boolean{
        val tStartTime=tStartHour*60+tStartMinute
        val tEndTime=tEndHour*60+tEndMinute
        if (tStartTime<tEndTime){
            return (tEndTime-tStartTime)<4*60
        }else{
            return (1440-(tStartHour*60+tStartMinute)+tEndHour*60+tEndMinute)<4*60
        }
    }
}
