/*
 * Runs the launch screen: it shows a randomly chosen cat logo, then does one of two things. If
 * MMKV holds a true privacy-agreement flag, it starts the startup work at once; otherwise it shows
 * the privacy overlay. Agree and Disagree both go to ViewModelProjectConfig.policyState, whose
 * LiveData hides the overlay and then runs initData or finishes. initData asks the view model to
 * record the first open, create the notification channel and fetch the project config. After that,
 * the view model's toGuidePage or toMainPage event routes onward and closes this activity.
 */
package com.dortabex.sleep.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.tencent.mmkv.MMKV
import com.dortabex.sleep.base.setViewsClickListener
import com.dortabex.sleep.databinding.ActivityLauncherBinding
import com.dortabex.sleep.router.Router
import com.dortabex.sleep.viewModel.ViewModelProjectConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlin.random.Random

@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity() {

    private lateinit var viewBinding: ActivityLauncherBinding

    private val viewModelProjectConfig by viewModels<ViewModelProjectConfig>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Observers are attached before initView, because initView may call initData straight away
        // and the view model's results must find them in place.
        initObserver()
        initView()
    }

    private fun initObserver() {
        viewModelProjectConfig.policyState.observe(this) {
            viewBinding.layoutPrivacyPolicy.root.visibility = View.GONE
            if (it) {
                initData()
            } else {
                finish()
            }
        }
        viewModelProjectConfig.toGuidePage.observe(this) {
            Router.toGuidePage(this)
            finish()
        }
        viewModelProjectConfig.toMainPage.observe(this) {
            Router.toMainPage(this)
            finish()
        }
    }

    private fun initView() {
        // The overlay root is listed too, so taps on it are consumed by onClick instead of
        // reaching the screen below.
        val allView = arrayOf(
            viewBinding.layoutPrivacyPolicy.root,
            viewBinding.layoutPrivacyPolicy.privacyPolicy,
            viewBinding.layoutPrivacyPolicy.userAgreement,
            viewBinding.layoutPrivacyPolicy.agree,
            viewBinding.layoutPrivacyPolicy.disagree
        )
        setViewsClickListener(this, allView, this)
        // Random.nextInt(12) yields 0 to 11, so the name is one of ic_cat_0 through ic_cat_11,
        // looked up by name among this package's drawables.
        viewBinding.ivLogo.setImageResource(
            resources.getIdentifier(
                "ic_cat_" + Random.nextInt(12),
                "drawable",
                packageName
            )
        )
        if (MMKV.defaultMMKV().decodeBool("sp_agree_privacy_policy", false)) {
            initData()
        } else {
            viewBinding.layoutPrivacyPolicy.root.visibility = View.VISIBLE
        }
    }

    private fun initData() {
        viewModelProjectConfig.recordFirstOpenMillisecond()
        viewModelProjectConfig.createNotificationChannel()
        viewModelProjectConfig.getProjectConfig()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            viewBinding.layoutPrivacyPolicy.root -> {}//拦截点击事件
            viewBinding.layoutPrivacyPolicy.privacyPolicy -> Router.toWebPage(
                this,
                "https://app.example/privacy_policy.html"
            )

            viewBinding.layoutPrivacyPolicy.userAgreement -> Router.toWebPage(
                this, "https://app.example/terms_of_use.html"
            )

            viewBinding.layoutPrivacyPolicy.agree -> viewModelProjectConfig.policyState(true)

            viewBinding.layoutPrivacyPolicy.disagree -> viewModelProjectConfig.policyState(false)
        }
    }
}
