/*
 * Holds one music entry: an id, Int references, a mutable selected flag and its type.
 */
package com.dortabex.sleep.data

import com.dortabex.sleep.enums.MusicType

data class DataMusic(
    var id: Int,
    var icon: Int,
    var name: Int,
    var music: Int,
    var isSelected: Boolean,
    var type: MusicType
)
