/*
 * Decides where the app goes at launch. It runs in this order: onCreate creates the notification
 * channel, sends clicks on the privacy overlay to onClick, then calls showPrivacyPolicyDialog. If
 * agreement is already stored, it goes straight to toMain. Otherwise the overlay stays visible
 * until the user picks agree or disagree. toMain waits two seconds, then opens either the guide
 * screen or the main screen and closes this activity.
 */
package com.dortabex.sleep

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.dortabex.sleep.base.ActivityBase
import com.dortabex.sleep.base.setViewsClickListener
import com.dortabex.sleep.databinding.ActivityLauncherBinding
import com.dortabex.sleep.utils.CustomSharedPreferences
import com.dortabex.sleep.utils.NotificationUtils

class ActivityLauncher : ActivityBase() {
    private lateinit var viewBinding: ActivityLauncherBinding
    /**
     * Null until toMain runs; kept in a field only so onDestroy can cancel a pending timer.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        NotificationUtils.createNotificationChannel(this)
        setViewsClickListener(
            arrayOf<View>(
                viewBinding.layoutPrivacyPolicy.root,
                viewBinding.layoutPrivacyPolicy.privacyPolicy,
                viewBinding.layoutPrivacyPolicy.userAgreement,
                viewBinding.layoutPrivacyPolicy.agree,
                viewBinding.layoutPrivacyPolicy.disagree
            ),
            this
        )
        showPrivacyPolicyDialog()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            viewBinding.layoutPrivacyPolicy.root -> {
                // Clicks on the overlay itself are consumed without action
            }
            viewBinding.layoutPrivacyPolicy.privacyPolicy -> {
                val intent = Intent(this, ActivityWeb::class.java)
                val bundle = Bundle()
                // Both document links open ActivityWeb and pass the address under the
                // "param_website" extra key.
                bundle.putString("param_website", "https://app.example/policies_cn.html")
                intent.putExtras(bundle)
                startActivity(intent)
            }
            viewBinding.layoutPrivacyPolicy.userAgreement -> {
                val intent = Intent(this, ActivityWeb::class.java)
                val bundle = Bundle()
                bundle.putString("param_website", "https://app.example/termofuse.html")
                intent.putExtras(bundle)
                startActivity(intent)
            }
            viewBinding.layoutPrivacyPolicy.agree -> {
                CustomSharedPreferences.getInstance()
                    .setBooleanValue("sp_agree_privacy_policy", true)
                viewBinding.layoutPrivacyPolicy.root.visibility = View.GONE
                toMain()
            }
            viewBinding.layoutPrivacyPolicy.disagree -> {
                CustomSharedPreferences.getInstance()
                    .setBooleanValue("sp_agree_privacy_policy", false)
                viewBinding.layoutPrivacyPolicy.root.visibility = View.GONE
                finish()
            }
        }
    }

    private fun showPrivacyPolicyDialog() {
        val agreePrivacyPolicy = CustomSharedPreferences.getInstance()
            .getBooleanValue("sp_agree_privacy_policy", false)
        if (agreePrivacyPolicy) {
            toMain()
        } else {
            viewBinding.layoutPrivacyPolicy.root.visibility = View.VISIBLE
        }
    }

    private fun toMain() {
        // Total 2000 ms with 1000 ms ticks, but onTick does nothing, so this is just a two-second
        // delay before onFinish.
        countDownTimer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                val guideShown = CustomSharedPreferences.getInstance()
                    .getBooleanValue("key_show_guide", false)
                // The stored flag picks the target: true opens ActivityMain; false or unset opens
                // ActivityGuide.
                if (guideShown) {
                    //不显示引导页
                    startActivity(Intent(this@ActivityLauncher, ActivityMain::class.java))
                } else {
                    //显示引导页
                    startActivity(Intent(this@ActivityLauncher, ActivityGuide::class.java))
                }
                // Finishing the launcher keeps Back on the next screen from returning here.
                finish()
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, a timer still running after the activity is destroyed would start another
        // screen; the safe call covers the case where toMain never ran.
        countDownTimer?.cancel()
    }
}
