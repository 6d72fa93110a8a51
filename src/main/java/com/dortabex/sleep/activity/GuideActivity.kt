/*
 * Shows a swipeable onboarding guide whose pages come from ViewModelGuide's guideData LiveData and
 * are handed to the injected AdapterGuidePage. The page indicator follows ViewPager2 selection. A
 * skip tap goes to the view model through skipClick. When toGuideSettings emits true, the activity
 * records that the guide was shown, opens the guide settings page and finishes.
 */
package com.dortabex.sleep.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.tencent.mmkv.MMKV
import com.dortabex.sleep.adapter.AdapterGuidePage
import com.dortabex.sleep.base.BaseActivity
import com.dortabex.sleep.base.setViewsClickListener
import com.dortabex.sleep.databinding.ActivityGuideBinding
import com.dortabex.sleep.router.Router
import com.dortabex.sleep.viewModel.ViewModelGuide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GuideActivity : Hilt_GuideActivity() {
    private lateinit var viewBinding: ActivityGuideBinding
    private val viewModelGuide: ViewModelGuide by viewModels()
    @Inject
    lateinit var adapterGuidePage: AdapterGuidePage
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initObserver()
        initView()
    }

    private fun initObserver() {
        viewModelGuide.guideData.observe(this){
            // A null list becomes an empty one, so the adapter always gets a non-null list.
            adapterGuidePage.setData(it.orEmpty())
        }
        viewModelGuide.toGuideSettings.observe(this){
            if(it){
                // This runs only when the emitted value is true. The flag is written to the
                // default MMKV instance before navigation, so it is saved even though this
                // activity finishes right after.
                MMKV.defaultMMKV().encode("key_show_guide",true)
                Router.toGuideSettingsPage(this)
                finish()
            }
        }
    }

    private fun initView() {
        setViewsClickListener(this, viewBinding.tvSkip, listener = this)
        viewBinding.viewPager.adapter = adapterGuidePage
        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This keeps the indicator in step with both swipes and programmatic page changes.
                viewBinding.viewPagerIndicator.setCurrentPage(position)
            }
        })
        viewModelGuide.showGuide()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == viewBinding.tvSkip) {
            viewModelGuide.skipClick()
        }
    }
}
