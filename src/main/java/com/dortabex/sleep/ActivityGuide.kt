/*
 * Shows first-run guide pages in a swiping pager with a page indicator, then leaves for the guide
 * settings screen. The view model supplies the page data through LiveData, and that data becomes
 * the pager's adapter. Page changes move the indicator. Leaving, whether by skipping or by calling
 * jumpToGuideSetting, records that the guide has been shown.
 */
package com.dortabex.sleep

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.dortabex.sleep.adapter.AdapterLauncher
import com.dortabex.sleep.base.ActivityBase
import com.dortabex.sleep.databinding.ActivityGuideBinding
import com.dortabex.sleep.utils.CustomSharedPreferences
import com.dortabex.sleep.viewModel.ViewModelGuide

/**
 * 新手引导页面
 */
class ActivityGuide : ActivityBase() {

    private lateinit var viewBinding: ActivityGuideBinding
    private val viewModelGuide by viewModels<ViewModelGuide>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        initViewPager()
        observeViewModel()
    }

    private fun initView() {
        viewBinding.tvSkip.setOnClickListener { jumpToGuideSetting() }
    }


    private fun initViewPager() {
        // Keeps the indicator in step with whichever page is currently selected, including pages
        // reached by swiping.
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewBinding.viewPagerIndicator.setCurrentPage(position)
            }
        })
        // The observer is added after this call. LiveData still delivers its latest value once the
        // activity is started, so the adapter is set either way.
        viewModelGuide.showGuide()
    }


    private fun observeViewModel() {
        viewModelGuide.guideData.observe(this) {
            // Each emitted value replaces the whole adapter.
            viewBinding.viewPager.adapter = AdapterLauncher(this, it)
        }
    }


    /**
     * 记录引导已显示,跳转到设置页面并结束当前页面
     */
    fun jumpToGuideSetting() {
        // The flag is saved before navigating. Then finish removes this page from the back stack,
        // so going back from the settings screen does not return here.
        CustomSharedPreferences.getInstance().setBooleanValue("key_show_guide", true)
        startActivity(Intent(this, ActivityGuideSetting::class.java))
        finish()
    }


}
