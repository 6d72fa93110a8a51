package com.dortabex.sleep.data

/**
 * 统计表格的数据
 */
data class DataSleepDay(
    var startHour: Int,
    var startMinute: Int,
    var endHour: Int,
    var endMinute: Int
)
