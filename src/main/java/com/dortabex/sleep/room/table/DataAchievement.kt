/*
 * Holds one achievement row: progress counts toward total, already_show flags whether it was
 * shown, and type and sort drive list queries.
 */
package com.dortabex.sleep.room.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "achievement_list")
data class DataAchievement(
    @PrimaryKey
    var id: Int,

    var progress: Int,


    var total: Int,


    @ColumnInfo(name = "already_show")
    var alreadyShow: Int,

    var type: Int,

    var sort: Int
)
