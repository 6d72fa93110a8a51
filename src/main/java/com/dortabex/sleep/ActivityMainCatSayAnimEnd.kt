/*
 * Waits three seconds on the coroutine, then on the UI thread clears the animator's listener and
 * fades its view to transparent.
 */
package com.dortabex.sleep

import android.view.ViewPropertyAnimator
import kotlinx.coroutines.delay

suspend fun ActivityMain.catSayAnimEnd(
    catSayAnim: ViewPropertyAnimator
) {
    delay(3000)
    runOnUiThread {
        catSayAnim.setListener(null)
        catSayAnim.alpha(0f)
    }
}
