/*
 * Reads and updates achievement rows. It lists rows of one type in sort order, finds finished rows
 * not yet shown, marks them shown, and raises or sets progress on fixed id ranges. Increments run
 * inside the SQL statement, so no read-modify-write is needed.
 */
package com.dortabex.sleep.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.dortabex.sleep.room.table.DataAchievement

@Dao
interface DaoAchievementList {

    @Query("SELECT * FROM achievement_list WHERE type=:type ORDER BY sort")
    suspend fun getAchievementList(type: Int): List<DataAchievement>

    /**
     * This uses equality rather than >=, so a row whose progress has passed total is not picked up
     * here; LIMIT 2 caps one call at two rows.
     */
    @Query("SELECT * FROM achievement_list WHERE progress=total AND already_show = 0 LIMIT 2")
    suspend fun getAchievementReachedButNotShow(): List<DataAchievement>

    // 下面这几个是UPDATE的dao
    @Query("UPDATE achievement_list set progress=progress + 1 WHERE id = 3 ")
    suspend fun updateRewardGold(progress: Int)

    /**
     * Setting already_show to 1 keeps the row out of later getAchievementReachedButNotShow
     * results.
     */
    @Query("UPDATE achievement_list set already_show = 1 WHERE id = :id ")
    suspend fun achievementClick(id: Int)

    @Query("UPDATE achievement_list set progress=progress + 1 WHERE id between 5 and 8 ")
    suspend fun updatePlayWithCat(progress: Int)

    @Query("UPDATE achievement_list set progress=progress + 1 WHERE id between 9 and 12 ")
    suspend fun updateAdultCat(progress: Int)

    @Query("UPDATE achievement_list set progress=progress + 1 WHERE id between 13 and 16 ")
    suspend fun updatePlayMusicTimes(progress: Int)

    @Query("UPDATE achievement_list set progress=:progress WHERE id = 1 ")
    fun updateSleepDays(progress: Int)
    @Query("UPDATE achievement_list set progress=:progress WHERE id = 2 ")
    fun updateSleepHour(progress: Int)
    /**
     * Counts with >= total, so it includes overshot rows that getAchievementReachedButNotShow
     * would skip.
     */
    @Query("SELECT count(*) FROM achievement_list WHERE progress >= total")
    suspend fun getAchievementReachedList(): Int


    @Query("SELECT count(*) FROM achievement_list")
    suspend fun getAchievementCount(): Int

}
