/*
 * Wraps the cat-list DAO of the Room database so callers can read and write DataCat rows. The
 * suspend methods switch each DAO call onto the IO dispatcher. The non-suspend getCat(catId) and
 * getAdultCatList call the DAO directly on whatever thread invokes them.
 */
package com.dortabex.sleep.repository

import com.dortabex.sleep.room.AppDatabase
import com.dortabex.sleep.room.table.DataCat
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepCatList @Inject constructor(private val appDatabase: AppDatabase) {
    suspend fun updateCatList(catList: List<DataCat>) {
        withContext(Dispatchers.IO) {
            // Passes the whole list to the DAO in one call rather than updating row by row.
            appDatabase.daoCatList().updateClick(catList)
        }
    }

    suspend fun updateCatInfo(dataCat: DataCat) {
        withContext(Dispatchers.IO) {
            appDatabase.daoCatList().updateCatInfo(dataCat)
        }
    }

    suspend fun getCat(): DataCat {
        return withContext(Dispatchers.IO) {
            appDatabase.daoCatList().getCat()
        }
    }

    fun getCat(catId: Int): DataCat {
        // Unlike the suspend overload, this runs on the caller's thread, so the caller chooses the
        // dispatcher.
        return appDatabase.daoCatList().getCat(catId)
    }

    suspend fun getCatList(): List<DataCat> {
        return withContext(Dispatchers.IO) {
            appDatabase.daoCatList().getCatList()
        }
    }

    //获取全部成年猫猫
    fun getAdultCatList(): List<DataCat> {
        return appDatabase.daoCatList().getAdultCatList()
    }
}
