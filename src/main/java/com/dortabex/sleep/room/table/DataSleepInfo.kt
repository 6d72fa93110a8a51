/*
 * Holds one sleep record with target and real times for sleeping and getting up, each stored as
 * milliseconds plus hour and minute.
 */
package com.dortabex.sleep.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SleepInfo")
data class DataSleepInfo(
    var targetSleepMillis: Long = 0L,
    var targetSleepHour: Int = 0,
    var targetSleepMinute: Int = 0,
    var realSleepMillis: Long = 0L,
    var realSleepHour: Int = 0,
    var realSleepMinute: Int = 0,
    var targetGetUpMillis: Long = 0L,
    var targetGetUpHour: Int = 0,
    var targetGetUpMinute: Int = 0,
    var realGetUpMillis: Long = 0L,
    var realGetUpHour: Int = 0,
    var realGetUpMinute: Int = 0,
    var sleepType: Int = 0
) {
    /**
     * Declared outside the constructor, so id is not part of the data class equals, hashCode, copy
     * or toString; leaving it 0 lets Room assign it on insert.
     */
    @PrimaryKey(autoGenerate = true)  // 设置主键为id 并且自动生成主键
    var id: Int = 0
}
