/*
 * Shows a setup checklist. Each row leads to one of three things: a system battery or app settings
 * screen, a brand-specific help page in HowToUseWebActivity, or a runtime permission request.
 * onResume checks the battery exemption and the permissions again. Each row therefore switches
 * between its action button and its success view after the user returns from any of those screens.
 * The confirmation dialog is kept in a field so onDestroy can dismiss it.
 */
package com.dortabex.sleep.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dortabex.sleep.BuildConfig
import com.dortabex.sleep.R
import com.dortabex.sleep.base.BaseActivity
import com.dortabex.sleep.base.setViewsClickListener
import com.dortabex.sleep.databinding.ActivityHowToUseBinding
import com.dortabex.sleep.event.EventUtilImpl

/**
 * 需添加白名单，给与必要的启动权限：
 */
class HowToUseActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityHowToUseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityHowToUseBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        val views = arrayOf(
            viewBinding.back,
            viewBinding.ignoreBattery,
            viewBinding.allowBackground,
            viewBinding.allowPermission,
            viewBinding.allowNotification
        )
        setViewsClickListener(this, *views, listener = this)
    }

    /**
     * This runs each time the screen comes back, including after a settings screen or the
     * permission dialog closes. The rows therefore reflect changes made outside this activity.
     */
    override fun onResume() {
        super.onResume()
        if (alreadyIgnoreBatteryOptimization()) {
            viewBinding.ignoreBattery.visibility = View.GONE
            viewBinding.ignoreBatterySuccess.visibility = View.VISIBLE
        } else {
            viewBinding.ignoreBattery.visibility = View.VISIBLE
            viewBinding.ignoreBatterySuccess.visibility = View.GONE
        }
        // All three checks must pass to show the success view. If any one is denied, the
        // allowPermission button stays visible.
        val isAllEnable =
            checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

        if (isAllEnable) {
            viewBinding.allowPermission.visibility = View.GONE
            viewBinding.allowPermissionSuccess.visibility = View.VISIBLE
        } else {
            viewBinding.allowPermission.visibility = View.VISIBLE
            viewBinding.allowPermissionSuccess.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == viewBinding.back) {
            finish()
        } else if (v == viewBinding.ignoreBattery) {
            // For this flavor, a confirmation dialog leads only to the app details settings page.
            // Other flavors try the direct battery-optimization exemption request first.
            if(BuildConfig.FLAVOR == "google"){
                alertDialog = AlertDialog.Builder(this)
                    .setMessage(R.string.how_to_use_10)
                    .setPositiveButton(R.string.how_to_use_9) { _, _ ->
                        try {
                            // Any failure to start the settings screen is swallowed, so the dialog
                            // simply closes with no further effect.
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:com.dortabex.sleep")
                            )
                            startActivity(intent)
                        } catch (_:Exception) {
                        }
                    }
                    .setNegativeButton(R.string.cancel){_,_->
                    }.create()
                alertDialog?.show()
            } else {
                // This is a two-step fallback. If the exemption request intent cannot be started,
                // the app details page is tried. If that also throws, the tap does nothing.
                var intent: Intent? = null
                try {
                    // Options 0, 1 and 2 are logged for the battery, background and permission
                    // rows. The notification row logs nothing.
                    EventUtilImpl().howToUseOptions(this,0)
                    intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    intent.data = Uri.parse("package:com.dortabex.sleep")
                    startActivity(intent)
                } catch (_:java.lang.Exception) {
                    try {
                        intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:com.dortabex.sleep")
                        startActivity(intent)
                    } catch (_:java.lang.Exception) {
                    }
                }
            }
        } else if (v == viewBinding.allowBackground) {
            //适合各手机的后台限制设置 web页面
            EventUtilImpl().howToUseOptions(this,1)
            // The suffix "allowback" selects which help page HowToUseWebActivity loads.
            startActivity(
                Intent(
                    this,
                    HowToUseWebActivity::class.java
                ).putExtras(Bundle().apply { putString(SUFFIX_KEY, "allowback") })
            )
        } else if (v == viewBinding.allowPermission) {
            //请求危险权限
            EventUtilImpl().howToUseOptions(this,2)
            // Request code 999 has no handler here. The outcome shows up through the onResume
            // re-check once the permission dialog closes.
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 999
            )
        } else if (v == viewBinding.allowNotification) {
            //允许通知 web页面
            startActivity(
                Intent(
                    this,
                    HowToUseWebActivity::class.java
                ).putExtras(Bundle().apply { putString(SUFFIX_KEY, "notify") })
            )
        }
    }

    /**
     * 是否已经加入电池白名单
     */
    private fun alreadyIgnoreBatteryOptimization(): Boolean {
        // A true result hides the ignoreBattery row in onResume and shows its success view
        // instead.
        val powerManager = this
            .getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(BuildConfig.APPLICATION_ID)
    }

    /**
     * The dialog is kept so it can be dismissed when the activity is destroyed while it is still
     * showing.
     */
    private var alertDialog:AlertDialog?=null
    override fun onDestroy() {
        // Dismissing before super.onDestroy stops the dialog from outliving its window.
        alertDialog?.dismiss()
        super.onDestroy()
    }
}
