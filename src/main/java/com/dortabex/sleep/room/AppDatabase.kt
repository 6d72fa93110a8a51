/*
 * Declares the Room database that binds the sleep, cat and achievement entity tables to their DAO
 * interfaces. Room generates the implementation, and callers reach each table only through its DAO
 * getter.
 */
package com.dortabex.sleep.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dortabex.sleep.room.dao.DaoAchievementList
import com.dortabex.sleep.room.dao.DaoCatList
import com.dortabex.sleep.room.dao.DaoSleep
import com.dortabex.sleep.room.table.DataAchievement
import com.dortabex.sleep.room.table.DataCat
import com.dortabex.sleep.room.table.DataSleepInfo

@Database(entities = [DataSleepInfo::class, DataCat::class, DataAchievement::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun daoSleep(): DaoSleep
    abstract fun daoCatList(): DaoCatList
    abstract fun daoAchievementList():DaoAchievementList
}
