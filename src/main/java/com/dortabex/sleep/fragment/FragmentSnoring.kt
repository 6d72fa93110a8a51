/*
 * Home screen that shows a rotating greeting, a daily sentence with its author, and like, sleep,
 * nap and concentration buttons. onViewCreated runs initView, initObserver and initData in that
 * order, so the text views are bound to the ViewModel's LiveData before its greeting timer and
 * sentence loading are started. Clicks on the four buttons reach onClick through the listener set
 * in initView; each one logs an event, and then either plays the like animation or opens the
 * matching activity.
 */
package com.dortabex.sleep.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dortabex.sleep.activity.ActivityConcentration
import com.dortabex.sleep.activity.ActivityNap
import com.dortabex.sleep.activity.ActivitySleep
import com.dortabex.sleep.base.BaseFragment
import com.dortabex.sleep.base.setViewsClickListener
import com.dortabex.sleep.databinding.FragmentSnoringBinding
import com.dortabex.sleep.event.EventUtil
import com.dortabex.sleep.viewModel.ViewModelSnoring
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 展示问候语和每日一句
 * 提供睡眠、小睡、专注的入口
 */
@AndroidEntryPoint
class FragmentSnoring : Hilt_FragmentSnoring(){

    /**
     * Scoped to this fragment rather than the activity, so greeting and sentence state is not
     * shared with other screens.
     */
    private val viewModelSnoring : ViewModelSnoring by viewModels()

    private lateinit var viewBinding: FragmentSnoringBinding

    @Inject
    lateinit var eventUtil: EventUtil

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentSnoringBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initData()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // This fragment is the listener for all four views; onClick tells them apart by reference.
        setViewsClickListener(viewBinding.like, viewBinding.sleep, viewBinding.nap, viewBinding.concentrate, listener = this)
    }

    /**
     * 初始化观察者
     */
    private fun initObserver() {
        //观察随机问候语
        viewModelSnoring.greeting.observe(viewLifecycleOwner) {
            // Each observer copies the latest value into its text view and is removed
            // automatically when the view lifecycle ends.
            viewBinding.greeting.text = it
        }

        viewModelSnoring.everydaySentence.observe(viewLifecycleOwner) {
            viewBinding.sentence.text = it
        }

        viewModelSnoring.author.observe(viewLifecycleOwner) {
            viewBinding.author.text = it
        }
    }


    /**
     * 初始化数据
     */
    private fun initData() {
        // Called after the observers are registered, so values produced by the timer and the load
        // go straight to the bound text views.
        viewModelSnoring.startTimerForGreeting()
        viewModelSnoring.loadEverydaySentence()
    }

    /**
     * 监听点击事件
     * 点击监听在 [initView] 中通过 setViewsClickListener 绑定
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        // Views other than these four fall through the when and do nothing beyond the base
        // onClick.
        when (v) {
            viewBinding.like -> {
                eventUtil.clickLikeSentence(requireContext())
                viewBinding.like.playAnimation()
            }

            viewBinding.sleep -> {
                eventUtil.clickSleep(requireContext())
                // Every navigation button logs its event before starting the activity.
                startActivity(Intent(activity, ActivitySleep::class.java))
            }

            viewBinding.nap -> {
                eventUtil.clickNap(requireContext())
                startActivity(Intent(activity, ActivityNap::class.java))
            }

            viewBinding.concentrate -> {
                eventUtil.clickConcentration(requireContext())
                startActivity(Intent(activity, ActivityConcentration::class.java))
            }



        }
    }

}
