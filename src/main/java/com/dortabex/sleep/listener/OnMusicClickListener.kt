package com.dortabex.sleep.listener

import com.dortabex.sleep.data.DataMusic

/**
 * Receives the music of the row tapped in a music list.
 */
interface OnMusicClickListener {
    fun onMusicClick(music: DataMusic)
}
