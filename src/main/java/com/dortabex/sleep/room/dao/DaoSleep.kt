/*
 * Stores and queries sleep records. Most lookups filter realGetUpMillis to an inclusive
 * millisecond window and order the newest first. Other queries pick rows by sleepType 2, rows
 * whose target sleep time is later than the real get-up time, and rows with any zero timestamp.
 */
package com.dortabex.sleep.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dortabex.sleep.room.table.DataSleepInfo

@Dao
interface DaoSleep {
    /**
     * Takes the newest row by realGetUpMillis and returns null when no row exists.
     */
    @Query("SELECT * FROM sleep_list ORDER BY realGetUpMillis DESC LIMIT 1")
    fun getLatestSleepInfo(): DataSleepInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addSleepInfo(dataSleepInfo: DataSleepInfo)

    /**
     * The update matches the row by its primary key id, so the passed object must carry an id that
     * is already stored.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSleepInfo(dataSleepInfo: DataSleepInfo)

    /**
     * With no ORDER BY or LIMIT, the single result is the first row SQLite returns when several
     * rows fall in the window.
     */
    @Query("SELECT * FROM sleep_list WHERE realGetUpMillis >= :startMillisecond AND realGetUpMillis <= :endMillisecond")
    fun getSleepInfoByMillisecond(startMillisecond: Long, endMillisecond: Long): DataSleepInfo?

    @Query("SELECT * FROM sleep_list WHERE realGetUpMillis >= :startMillisecond AND realGetUpMillis <= :endMillisecond ORDER BY realGetUpMillis DESC LIMIT 1")
    suspend fun getYesterdaySleepInfoByMillisecond(startMillisecond: Long, endMillisecond: Long): DataSleepInfo?

    @Query("SELECT * FROM sleep_list WHERE realGetUpMillis >= :startMillis AND realGetUpMillis <= :endMillis ORDER BY realGetUpMillis DESC LIMIT 1")
    suspend fun getSleepInfoByMillis(startMillis: Long, endMillis: Long): DataSleepInfo?

    @Query("SELECT * FROM sleep_list WHERE realGetUpMillis >= :startMillisecond AND realGetUpMillis <= :endMillisecond ORDER BY realGetUpMillis DESC")
    fun getRangeDateSleepInfoList(startMillisecond: Long, endMillisecond: Long): List<DataSleepInfo>

    @Query("DELETE FROM sleep_list WHERE id = :id")
    suspend fun deleteSleepInfo(id: Int)

    @Query("DELETE FROM SLEEP_LIST")
    fun deleteAllSleepInfo()

    /**
     * This also matches a row whose realGetUpMillis is still 0 while targetSleepMillis is set,
     * because any positive target is greater than 0.
     */
    @Query("SELECT * FROM sleep_list WHERE targetSleepMillis > realGetUpMillis ORDER BY targetSleepMillis DESC LIMIT 1")
    fun getLatestConcentrationInfo(): DataSleepInfo?

    @Query("SELECT * FROM sleep_list WHERE sleepType = 2 ORDER BY targetSleepMillis DESC LIMIT 1")
    fun getLatestRestSleepInfo(): DataSleepInfo?

    @Query("SELECT * FROM sleep_list WHERE targetSleepMillis = 0 OR realSleepMillis = 0 OR targetGetUpMillis = 0 OR realGetUpMillis = 0 ORDER BY targetSleepMillis  DESC LIMIT 1")
    suspend fun getLatestIncompleteData(): DataSleepInfo?

}
