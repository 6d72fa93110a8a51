/*
 * Shows an about screen with a version line, a contact line and an underlined privacy link, and
 * routes every tap through one click handler. onCreate inflates the binding, sets it as content
 * and then wires the listeners, so all later code assumes the binding exists. The privacy link
 * reveals an overlay whose buttons open web pages, hide the overlay, or store the user's consent
 * choice in shared preferences before hiding it.
 */
package com.dortabex.sleep

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.dortabex.sleep.base.ActivityBase
import com.dortabex.sleep.base.setViewsClickListener
import com.dortabex.sleep.databinding.ActivityAboutUsBinding
import com.dortabex.sleep.utils.CustomSharedPreferences

class ActivityAboutUs : ActivityBase() {

    /**
     * Assigned in onCreate before initView runs; touching it earlier throws because it is
     * lateinit.
     */
    private lateinit var viewBinding: ActivityAboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
    }

    fun initView() {
        viewBinding.version.text = getString(R.string.version, "1.0.0")
        viewBinding.email.text = getString(R.string.email, "support@mail.example")
        // The two localized titles are joined with a literal ampersand into one tappable label.
        viewBinding.privacyPolicy.text = getString(R.string.privacy_policy) + "&" + getString(R.string.user_agreement)
        viewBinding.privacyPolicy.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // The overlay root and each of its children are registered separately, so taps on the
        // backdrop and on a button reach different branches of onClick.
        setViewsClickListener(this, arrayOf(
            viewBinding.ibBack,
            viewBinding.email,
            viewBinding.privacyPolicy,
            viewBinding.layoutPrivacyPolicy.root,
            viewBinding.layoutPrivacyPolicy.privacyPolicy,
            viewBinding.layoutPrivacyPolicy.userAgreement,
            viewBinding.layoutPrivacyPolicy.agree,
            viewBinding.layoutPrivacyPolicy.disagree
        ), this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Branches compare view identity, so each registered view maps to exactly one action.
        when {
            v == viewBinding.ibBack -> {
                finish()
            }
            v == viewBinding.email -> {
                try {
                    // Setting data after type clears the type, so the intent ends up carrying only
                    // the mailto: data plus the recipient extra.
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        type = "text/plain"
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                    }
                    startActivity(intent)
                }catch (e: Exception) {}
            }
            v == viewBinding.privacyPolicy -> {
                viewBinding.layoutPrivacyPolicy.root.visibility = View.VISIBLE
            }
            v == viewBinding.layoutPrivacyPolicy.root -> {
                viewBinding.layoutPrivacyPolicy.root.visibility = View.GONE
            }
            v == viewBinding.layoutPrivacyPolicy.privacyPolicy -> {
                val intent = Intent(this, ActivityWeb::class.java)
                val bundle = Bundle()
                // The target page is passed to ActivityWeb under the param_website key.
                bundle.putString("param_website", "https://policy.example/policies_cn.html")
                intent.putExtras(bundle)
                startActivity(intent)
            }
            v == viewBinding.layoutPrivacyPolicy.userAgreement -> {
                val intent = Intent(this, ActivityWeb::class.java)
                val bundle = Bundle()
                bundle.putString("param_website", "https://policy.example/termofuse.html")
                intent.putExtras(bundle)
                startActivity(intent)
            }
            v == viewBinding.layoutPrivacyPolicy.agree -> {
                CustomSharedPreferences.getInstance().setBooleanValue("sp_agree_privacy_policy", true)
                viewBinding.layoutPrivacyPolicy.root.visibility = View.GONE
            }
            v == viewBinding.layoutPrivacyPolicy.disagree -> {
                // Refusing stores false under the same key as agreeing, and the overlay closes
                // either way.
                CustomSharedPreferences.getInstance().setBooleanValue("sp_agree_privacy_policy", false)
                viewBinding.layoutPrivacyPolicy.root.visibility = View.GONE
            }
        }
    }
}
