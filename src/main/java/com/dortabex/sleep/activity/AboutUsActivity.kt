/*
 * Shows an about screen with contact details and an underlined policy link, and sends every click
 * through one onClick. Tapping the link reveals a policy overlay. Its two links open WebActivity
 * with a "param_website" extra. Its agree and disagree buttons store the consent flag in default
 * MMKV, hide the overlay, and start or stop analytics. viewBinding must be set in onCreate before
 * initView registers listeners, because onClick compares views against it.
 */
package com.dortabex.sleep.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.tencent.mmkv.MMKV
import com.dortabex.sleep.R
import com.dortabex.sleep.analytics.AnalyticsUtilImpl
import com.dortabex.sleep.base.BaseActivity
import com.dortabex.sleep.base.setViewsClickListener
import com.dortabex.sleep.databinding.ActivityAboutUsBinding

class AboutUsActivity : BaseActivity() {
    /**
     * Set in onCreate; being lateinit, reading it earlier throws.
     */
    private lateinit var viewBinding:ActivityAboutUsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Runs after inflation and setContentView so the bound views exist when listeners are
        // attached.
        initView()
    }
    fun initView(){
        viewBinding.version.text = getString(R.string.version, "1.1.1")
        viewBinding.email.text = getString(R.string.email,"support@sleepapp.example")
        viewBinding.qq.text = getString(R.string.qq,"123456789")
        viewBinding.privacyPolicy.text = getString(R.string.privacy_policy) + "&" + getString(R.string.user_agreement)
        viewBinding.privacyPolicy.paintFlags = Paint.UNDERLINE_TEXT_FLAG //下划线
        // This activity is the one listener for all eight views; onClick tells them apart by
        // comparing the clicked view with each binding field.
        setViewsClickListener(this, viewBinding.ibBack,
            viewBinding.email,
            viewBinding.privacyPolicy,
            viewBinding.layoutPrivacyPolicy.root,
            viewBinding.layoutPrivacyPolicy.privacyPolicy,
            viewBinding.layoutPrivacyPolicy.userAgreement,
            viewBinding.layoutPrivacyPolicy.agree,
            viewBinding.layoutPrivacyPolicy.disagree,
            listener = this,
        )
    }

    override fun onClick(v: View) {
        // Lets BaseActivity handle each click before the branches below.
        super.onClick(v)
        if (v == viewBinding.ibBack){
            finish()
        }else if(v == viewBinding.email){
            // With no app able to handle the mailto intent, startActivity throws; the empty catch
            // turns the tap into a no-op.
            try {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.type = "text/plain"
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@sleepapp.example"))
                startActivity(intent)
            }catch (e:Exception){

            }
        }else if(v == viewBinding.privacyPolicy){
            viewBinding.layoutPrivacyPolicy.root.visibility = View.VISIBLE
        }
        else if(v == viewBinding.layoutPrivacyPolicy.root){
            // Tapping the overlay backdrop dismisses it without changing stored consent.
            viewBinding.layoutPrivacyPolicy.root.visibility = View.GONE
        }else if(v == viewBinding.layoutPrivacyPolicy.privacyPolicy){
            val intent = Intent(this, WebActivity::class.java)
            val bundle = Bundle()
            bundle.putString("param_website","https://policy.example/snoring_pp.html")
            intent.putExtras(bundle)
            startActivity(intent)
        }else if(v == viewBinding.layoutPrivacyPolicy.userAgreement){
            val intent = Intent(this, WebActivity::class.java)
            val bundle = Bundle()
            bundle.putString("param_website","https://terms.example/termofuse.html")
            intent.putExtras(bundle)
            startActivity(intent)
        }else if(v == viewBinding.layoutPrivacyPolicy.agree){
            // Writes true under "sp_agree_privacy_policy"; the disagree branch writes false to the
            // same key, so the last choice replaces the earlier one.
            MMKV.defaultMMKV().encode("sp_agree_privacy_policy", true)
            viewBinding.layoutPrivacyPolicy.root.visibility = View.GONE
            AnalyticsUtilImpl().initAnalytics(this)
        }else if(v == viewBinding.layoutPrivacyPolicy.disagree){
            MMKV.defaultMMKV().encode("sp_agree_privacy_policy", false)
            viewBinding.layoutPrivacyPolicy.root.visibility = View.GONE
            AnalyticsUtilImpl().stop(this)
        }
    }

}
