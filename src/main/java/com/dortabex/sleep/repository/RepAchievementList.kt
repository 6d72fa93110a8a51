/*
 * Wraps the achievement DAO from the injected database and forwards each call with the same
 * argument, returning the DAO's result. Most methods are suspend functions that move the DAO call
 * onto the IO dispatcher, so callers can invoke them from the main thread. updateSleepDays and
 * updateSleepHour are the exceptions and run on the caller's thread.
 */
package com.dortabex.sleep.repository

import com.dortabex.sleep.room.AppDatabase
import com.dortabex.sleep.room.table.DataAchievement
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepAchievementList @Inject constructor(private val appDatabase: AppDatabase) {

    //更新金币数
    suspend fun updateRewardGold(progress: Int) = withContext(Dispatchers.IO) {
        appDatabase.daoAchievementList().updateRewardGold(progress)
    }

    //更新睡觉天数
    fun updateSleepDays(progress: Int) {
        // This has no withContext wrapper, so the DAO update runs on whatever thread calls it.
        appDatabase.daoAchievementList().updateSleepDays(progress)
    }


    //更新猫成长成成猫
    suspend fun updateAdultCat(progress: Int) = withContext(Dispatchers.IO) {
        appDatabase.daoAchievementList().updateAdultCat(progress)
    }

    //更新睡眠小时
    fun updateSleepHour(progress: Int) {
        // Like updateSleepDays, this runs synchronously on the calling thread.
        appDatabase.daoAchievementList().updateSleepHour(progress)
    }

    //更新播放音乐次数
    suspend fun updatePlayMusicTimes(progress: Int) = withContext(Dispatchers.IO) {
        appDatabase.daoAchievementList().updatePlayMusicTimes(progress)
    }

    //更新充当主子次数
    suspend fun updatePlayWithCat(progress: Int) = withContext(Dispatchers.IO) {
        appDatabase.daoAchievementList().updatePlayWithCat(progress)
    }

    //获取成就列表-全部 /0新成就  1进行中 2达成 3历史成就
    suspend fun getAchievementList(type: Int): List<DataAchievement> =
        withContext(Dispatchers.IO) {
            // The type is passed to the DAO unchecked, using the codes listed in the comment
            // above.
            appDatabase.daoAchievementList().getAchievementList(type)
        }

    /*
    * 获取新达成但是没显示过的达成列表
    * */
    suspend fun getAchievementReachedButNotShow(): List<DataAchievement> =
        withContext(Dispatchers.IO) {
            appDatabase.daoAchievementList().getAchievementReachedButNotShow()
        }


    //成就点击事件-变成历史成就
    suspend fun achievementClick(dataAchievement: DataAchievement): Unit =
        withContext(Dispatchers.IO) {
            // Only the achievement's id reaches the DAO, so the object's other fields play no
            // part.
            appDatabase.daoAchievementList().achievementClick(dataAchievement.id)
        }

    suspend fun getAchievementCount(): Int =
        withContext(Dispatchers.IO) {
            appDatabase.daoAchievementList().getAchievementCount()
        }


    suspend fun getAchievementReachedList(): Int =
        withContext(Dispatchers.IO) {
            // Returns the DAO's Int result rather than a list.
            appDatabase.daoAchievementList().getAchievementReachedList()
        }
}
