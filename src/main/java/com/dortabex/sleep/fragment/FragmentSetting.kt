/*
 * Shows a settings screen with the selected cat's picture, the sleep goal and sleep timing texts,
 * two switches and two stored identifiers, and sends taps to other screens. onViewCreated attaches
 * LiveData observers, then asks the view models to load values, then wires the listeners. Three
 * activity-result launchers refresh only the matching part of the screen when a child screen
 * returns. Switch changes are written straight back to ViewModelSettings, and tapping an
 * identifier label copies the value shown beside it.
 */
package com.dortabex.sleep.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tencent.mmkv.MMKV
import com.dortabex.sleep.activity.AboutUsActivity
import com.dortabex.sleep.activity.ActivityAchievement
import com.dortabex.sleep.activity.CatListActivity
import com.dortabex.sleep.activity.HowToUseActivity
import com.dortabex.sleep.activity.SleepGoalsActivity
import com.dortabex.sleep.activity.SleepTimingActivity
import com.dortabex.sleep.databinding.FragmentSettingBinding
import com.dortabex.sleep.event.EventUtil
import com.dortabex.sleep.room.table.DataCat
import com.dortabex.sleep.utils.CommonUtils
import com.dortabex.sleep.utils.TimeUtils
import com.dortabex.sleep.viewModel.ViewModelCatList
import com.dortabex.sleep.viewModel.ViewModelGuideSetting
import com.dortabex.sleep.viewModel.ViewModelSettings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FragmentSetting : Hilt_FragmentSetting(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentSettingBinding
    /**
     * activityViewModels scopes this instance to the host activity, so the selected cat is shared
     * with other fragments there. The two view models below belong to this fragment alone.
     */
    private val viewModel: ViewModelCatList by activityViewModels()
    private val viewModelGuideSetting: ViewModelGuideSetting by viewModels()
    private val viewModelSettings: ViewModelSettings by viewModels()

    @Inject lateinit var eventUtil: EventUtil

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentSettingBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers go first so that the values initData causes the view models to publish are
        // drawn as soon as they arrive.
        initObserver()
        initData()
        // Listeners are attached after setSwitchStatus has set isChecked, so the first load does
        // not call onCheckedChanged and write the same values back.
        initView()
    }

    private fun initView() {
        viewBinding.changeCat.setOnClickListener(this)
        viewBinding.alarmNotWorking.setOnClickListener(this)
        viewBinding.sleepGoals.setOnClickListener(this)
        viewBinding.sleepTiming.setOnClickListener(this)
        viewBinding.achievement.setOnClickListener(this)
        viewBinding.aboutUs.setOnClickListener(this)
        viewBinding.share.setOnClickListener(this)
        viewBinding.rateUs.setOnClickListener(this)
        viewBinding.imeiLabel.setOnClickListener(this)
        viewBinding.tokenLabel.setOnClickListener(this)

        viewBinding.goToSleepAlert.setOnCheckedChangeListener(this)
        viewBinding.catDubbing.setOnCheckedChangeListener(this)
    }

    private fun initObserver() {
        // A cat with growth_value below youthful shows the cub image; otherwise it shows the
        // youthful one. For example, growth 40 with youthful 50 gives the cub, and 50 with 50
        // gives the youthful image.
        viewModel.dataCat.observe(viewLifecycleOwner) { cat: DataCat ->
            viewBinding.catProfile.setImageResource(
                if (cat.growth_value < cat.youthful) TimeUtils.getCatCubDrawableRes(
                    cat.id
                ) else TimeUtils.getCatYouthfulDrawableRes(cat.id)
            )
        }
        // The goal arrives as a minute count, and TimeUtils turns it into the displayed text using
        // the fragment's context.
        viewModelGuideSetting.sleepGoalsMinutes
            .observe(viewLifecycleOwner) { minutes: Int ->
                viewBinding.sleepGoalsText
                    .setText(
                        TimeUtils.getHourMinuteByMinute(
                            requireContext(),
                            minutes
                        )
                    )
            }

        viewModelGuideSetting.sleepTimingStr.observe(viewLifecycleOwner) {
            viewBinding.sleepTimingText.text = it
        }
    }

    /**
     * Runs on first display and again whenever the cat list screen returns, so every step here
     * must be safe to repeat.
     */
    private fun initData() {
        viewModel.getSelectedCat()
        viewModelGuideSetting.initSleepGoals()
        viewModelGuideSetting.initSleepTimeRangePicker()
        setSwitchStatus()
        // Both values come from the default MMKV store; when a key is absent, the fallback string
        // is shown and is also what the label tap copies.
        viewBinding.imei.text = MMKV.defaultMMKV().decodeString("key_imei", "请联系管理员")
        viewBinding.token.text = MMKV.defaultMMKV().decodeString("key_push_token", "请联系管理员")
    }

    private fun setSwitchStatus(){
        viewBinding.goToSleepAlert.isChecked = viewModelSettings.sleepAlarm
        viewBinding.catDubbing.isChecked = viewModelSettings.catDubbing
    }

    /**
     * Reloads everything on any result code, including cancel. By then the switch listeners are
     * attached, but setting isChecked only notifies them when the state actually changes.
     */
    private val launchCatList =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            initData()
        }
    /**
     * Only RESULT_OK rereads the goal, so backing out of the goal screen leaves the current text
     * as it is.
     */
    private val launchSleepGoals =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    viewModelGuideSetting.initSleepGoals()
                }
            }
        }
    /**
     * Same pattern as above: the timing text is refreshed only when the timing screen reports
     * RESULT_OK.
     */
    private val launchSleepTiming =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    viewModelGuideSetting.initSleepTimeRangePicker()
                }
            }
        }

    /**
     * The view is matched against each bound view in turn; a view that matches none of them is
     * ignored.
     */
    override fun onClick(v: View?) {
        if (v == viewBinding.changeCat) {
            launchCatList.launch(Intent(requireActivity(), CatListActivity::class.java))
        } else if (v == viewBinding.alarmNotWorking) {
            eventUtil.clickHowToUse(requireContext())
            startActivity(Intent(requireActivity(), HowToUseActivity::class.java))
        } else if (v == viewBinding.sleepGoals) {
            eventUtil.clickSetSleepGoals(requireContext())
            launchSleepGoals.launch(Intent(requireActivity(), SleepGoalsActivity::class.java))
        } else if (v == viewBinding.sleepTiming) {
            eventUtil.clickSetSleepDuration(requireContext())
            launchSleepTiming.launch(Intent(requireActivity(), SleepTimingActivity::class.java))
        } else if (v == viewBinding.achievement) {
            eventUtil.clickAchievement(requireContext())
            startActivity(Intent(requireActivity(), ActivityAchievement::class.java))
        } else if (v == viewBinding.aboutUs) {
            startActivity(Intent(requireActivity(), AboutUsActivity::class.java))
        } else if (v == viewBinding.share) {
            // Any exception from building or starting the share chooser, for example when no app
            // can handle it, is caught and the tap does nothing.
            try {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://sj.qq.com/myapp/detail.htm?apkName=com.dortabex.sleep"
                )
                shareIntent.type = "text/plain"
                // A null title lets the system chooser use its default heading.
                startActivity(Intent.createChooser(shareIntent, null))
            } catch (e: Exception) {
            }
        } else if (v == viewBinding.rateUs) {
            CommonUtils().rateUs(requireActivity())
        } else if (v == viewBinding.imeiLabel) {
            // Copies the text currently on screen, which may be the fallback string rather than a
            // stored value.
            TimeUtils.copyText(context, viewBinding.imei.text)
        } else if (v == viewBinding.tokenLabel) {
            TimeUtils.copyText(context, viewBinding.token.text)
        }
    }

    /**
     * Only the two wired switches are matched; the new state goes straight into the
     * ViewModelSettings property with no further check here.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == viewBinding.goToSleepAlert){
            viewModelSettings.sleepAlarm = isChecked
        } else if (buttonView == viewBinding.catDubbing){
            viewModelSettings.catDubbing = isChecked
        }
    }
}
