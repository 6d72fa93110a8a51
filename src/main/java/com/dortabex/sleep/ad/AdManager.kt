/*
 * Declares ad operations that run against an Activity: setup from a Context, banners in a holder
 * view, interstitial load and show, a splash ad in a container, rewarded ads and teardown, with
 * nested listeners for splash and reward outcomes.
 */
package com.dortabex.sleep.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

interface AdManager {

    fun init(context: Context)

    fun loadBanner(activity: Activity, bannerHolder: ViewGroup)

    fun loadInterstitial(activity: Activity)

    fun showInterstitial(activity: Activity)

    fun loadSplashAd(
        activity: Activity,
        containerView: ViewGroup,
        onSplashAdListener: OnSplashAdListener
    )

    fun showReward(activity: Activity, onRewardAdListener: OnRewardAdListener)

    fun onDestroy()

    interface OnRewardAdListener {

        fun onReward()

        fun onRewardClose()

        fun onRewardLoadFail()
    }

    interface OnSplashAdListener {
        fun onSplashAdClose()

        fun onSplashAdLoadFail()
    }
}
