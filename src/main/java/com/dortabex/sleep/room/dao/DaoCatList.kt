/*
 * Reads and writes cat rows: the full list, the row flagged isSelected = 1, one row by id, and
 * rows whose growth_value has reached their own juvenile threshold. The @Update methods match rows
 * by the primary key id.
 */
package com.dortabex.sleep.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.dortabex.sleep.room.table.DataCat

@Dao
interface DaoCatList {
    @Query("SELECT * FROM cat_list")
    suspend fun getCatList(): List<DataCat>

    @Query("SELECT * FROM cat_list WHERE isSelected = 1")
    suspend fun getCat(): DataCat

    @Query("SELECT * FROM cat_list WHERE id = :catId")
    fun getCat(catId: Int): DataCat

    @Update
    suspend fun updateCatInfo(dataCat: DataCat)

    @Update
    suspend fun updateClick(catList: List<DataCat>)

    @Query("SELECT * FROM cat_list WHERE growth_value >= juvenile")
    fun getAdultCatList(): List<DataCat>
}
