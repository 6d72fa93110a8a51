/*
 * Listens for the end of a cat image animation, then clears itself from the animator and calls
 * main.catSaySleep().
 */
package com.dortabex.sleep

import android.animation.Animator
import android.view.ViewPropertyAnimator

class ActivityMainRestFinishListener(
    private val catImgAnim: ViewPropertyAnimator,
    private val main: ActivityMain
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // A ViewPropertyAnimator keeps its listener for later animations, so clearing it stops
        // this handler from firing again.
        catImgAnim.setListener(null)
        main.catSaySleep()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
