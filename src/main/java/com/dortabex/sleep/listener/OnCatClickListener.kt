/*
 * Receives the DataCat row behind the cat the user tapped.
 */
package com.dortabex.sleep.listener

import com.dortabex.sleep.room.table.DataCat

interface OnCatClickListener {
    fun onCatClick(dataCat: DataCat)
}
