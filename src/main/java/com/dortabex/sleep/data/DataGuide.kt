/*
 * Groups the Int resource ids for one guide entry's title, image and content.
 */
package com.dortabex.sleep.data

data class DataGuide(
    val titleRes: Int,
    val imgRes: Int,
    val contentRes: Int
)
