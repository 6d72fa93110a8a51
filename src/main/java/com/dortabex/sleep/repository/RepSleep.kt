/*
 * Forwards every call to the sleep DAO from the injected AppDatabase without changing arguments or
 * results. Suspend methods move the DAO call onto Dispatchers.IO and suspend the caller until it
 * finishes. The plain methods run the query on whatever thread calls them.
 */
package com.dortabex.sleep.repository

import com.dortabex.sleep.room.AppDatabase
import com.dortabex.sleep.room.table.DataSleepInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepSleep @Inject constructor(private val appDatabase: AppDatabase) {
    /**
     * The explicit Unit return type discards any value the DAO insert returns.
     */
    suspend fun addSleepInfo(dataSleepInfo: DataSleepInfo): Unit = withContext(Dispatchers.IO) {
        appDatabase.daoSleep().addSleepInfo(dataSleepInfo)
    }

    /**
     * This method and the next three have no withContext, so the caller decides which thread they
     * run on.
     */
    fun deleteAllSleepInfo() = appDatabase.daoSleep().deleteAllSleepInfo()
    fun updateSleepInfo(dataSleepInfo: DataSleepInfo) =
        appDatabase.daoSleep().updateSleepInfo(dataSleepInfo)

    /**
     * Returns the DAO's list for the given millisecond bounds unchanged.
     */
    fun getDaySleepInfo(startMillisecond: Long, endMillisecond: Long): List<DataSleepInfo> {
        return appDatabase.daoSleep().getRangeDateSleepInfoList(startMillisecond, endMillisecond)
    }

    /**获取最后的休息数据*/
    suspend fun getLatestRestSleepInfo(): DataSleepInfo? = withContext(Dispatchers.IO) {
        appDatabase.daoSleep().getLatestRestSleepInfo()
    }

    /**获取最后的专注数据*/
    suspend fun getLatestConcentrationInfo(): DataSleepInfo? = withContext(Dispatchers.IO) {
        appDatabase.daoSleep().getLatestConcentrationInfo()
    }

    /**
     * Unlike getSleepInfoByMillis below, this lookup blocks the calling thread instead of
     * suspending.
     */
    fun getSleepInfoByMillisecond(startMillisecond: Long, endMillisecond: Long): DataSleepInfo? {
        return appDatabase.daoSleep().getSleepInfoByMillisecond(startMillisecond, endMillisecond)
    }

    suspend fun getLatestSleepInfo(): DataSleepInfo? = withContext(Dispatchers.IO) {
        appDatabase.daoSleep().getLatestSleepInfo()
    }

    suspend fun getYesterdaySleepInfoByMillisecond(
        startMillisecond: Long,
        endMillisecond: Long
    ): DataSleepInfo? = withContext(Dispatchers.IO) {
        appDatabase.daoSleep().getYesterdaySleepInfoByMillisecond(startMillisecond, endMillisecond)
    }

    suspend fun getLatestIncompleteData(): DataSleepInfo? = withContext(Dispatchers.IO){
        appDatabase.daoSleep().getLatestIncompleteData()
    }

    suspend fun getSleepInfoByMillis(startMillis: Long, endMillis: Long): DataSleepInfo? = withContext(
        Dispatchers.IO) {
        appDatabase.daoSleep().getSleepInfoByMillis(startMillis,endMillis)
    }

    /**
     * Uses the same IO switch as addSleepInfo, and the row is selected by id alone.
     */
    suspend fun deleteSleepInfo(id: Int): Unit = withContext(Dispatchers.IO) {
        appDatabase.daoSleep().deleteSleepInfo(id)
    }


}
