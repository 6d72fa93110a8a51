/*
 * Builds the settings screen, where rows open other screens and a switch controls night mode. The
 * switch starts from the saved "key_night_mode" flag in CustomSharedPreferences. Each toggle goes
 * to ViewModelSettings.changeNightMode, and the activity observes mNightMode to apply the app-wide
 * night mode through AppCompatDelegate. onCreate must inflate the binding before initView and
 * initViewModel, because both read viewBinding.
 */
package com.dortabex.sleep

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import com.dortabex.sleep.base.ActivityBase
import com.dortabex.sleep.databinding.ActivitySettingsBinding
import com.dortabex.sleep.utils.CustomSharedPreferences
import com.dortabex.sleep.viewModel.ViewModelSettings

class ActivitySettings : ActivityBase(), CompoundButton.OnCheckedChangeListener {

    private lateinit var viewBinding: ActivitySettingsBinding

    private val viewModelSettings by viewModels<ViewModelSettings>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        initViewModel()
    }

    private fun initView() {
        viewBinding.apply {
            this.ibBack.setOnClickListener(this@ActivitySettings)
            this.rlResetSleepTime.setOnClickListener(this@ActivitySettings)
            this.rlAboutUs.setOnClickListener(this@ActivitySettings)
            // The saved state is set before the listener is attached, so restoring it at startup
            // does not call onCheckedChanged or send a change to the view model.
            this.switchNightMode.isChecked = CustomSharedPreferences.getInstance()
                .getBooleanValue("key_night_mode", false)
            this.switchNightMode.setOnCheckedChangeListener(this@ActivitySettings)
        }
    }

    private fun initViewModel() {
        // This observer is tied to this activity's lifecycle, so it only applies values while the
        // screen is active. Changing the default night mode can recreate running AppCompat
        // activities.
        viewModelSettings.mNightMode.observe(this) { isNightMode ->
            AppCompatDelegate.setDefaultNightMode(if (isNightMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        }
    }


    /**
     * The base class handles the click first. A view that matches none of the branches gets no
     * extra action here.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view) {
            viewBinding.rlAboutUs -> startActivity(
                Intent(
                    this,
                    ActivityAboutUs::class.java
                )
            )

            viewBinding.ibBack -> finish()
            viewBinding.rlResetSleepTime -> startActivity(
                Intent(
                    this,
                    ActivityResetGuide::class.java
                )
            )
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView) {
            viewBinding.switchNightMode -> viewModelSettings.changeNightMode(isChecked)
        }
    }
}
