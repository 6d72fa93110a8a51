/*
 * Holds one cat row: growth_value is compared with the row's own juvenile threshold, isSelected
 * marks the chosen cat, and is_locked defaults to 1.
 */
package com.dortabex.sleep.room.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cat_list")
data class DataCat(
    @PrimaryKey
    var id: Int,

    var growth_value: Int,

    var cub: Int,

    var juvenile: Int,

    var youthful: Int,

    var isSelected: Int,

    @ColumnInfo(name = "is_locked")
    var isLocked: Int = 1

)
