/*
 * When a cat image animation ends, clears this listener from the animator and branches on
 * main.isGetUpTime.
 */
package com.dortabex.sleep

import android.animation.Animator
import android.view.ViewPropertyAnimator

class ActivityMainSleepListener(
    private val catImgAnim: ViewPropertyAnimator,
    private val main: ActivityMain
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        catImgAnim.setListener(null)
        // The flag is read at the moment the animation ends, so the branch follows its value then,
        // not when the animation started.
        if(main.isGetUpTime)
            main.catSayGetUp()
        else
            main.catSayGetUpEarly()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
