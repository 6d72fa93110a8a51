/*
 * Shows the achievement list in a vertical RecyclerView fed by ViewModelAchievementList, and sends
 * a tap on a completed achievement back to the view model. onCreate binds the layout and runs
 * initView before it observes, because the observer writes into the injected adapter that initView
 * attaches. The load is requested only after the observer is in place. The back button reaches
 * onClick through the listener contract of BaseActivity.
 */
package com.dortabex.sleep.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortabex.sleep.adapter.AdapterAchievementList
import com.dortabex.sleep.databinding.ActivityAchievementBinding
import com.dortabex.sleep.room.table.DataAchievement
import com.dortabex.sleep.viewModel.ViewModelAchievementList
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 成就列表
 */
@AndroidEntryPoint
class ActivityAchievement : Hilt_ActivityAchievement() {

    private lateinit var viewBinding: ActivityAchievementBinding

    private val viewModel: ViewModelAchievementList by viewModels()

    @Inject
    lateinit var adapterAchievementList: AdapterAchievementList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAchievementBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        // Each emission replaces the adapter's whole data set, and the activity is the lifecycle
        // owner, so updates stop once the activity is destroyed.
        viewModel.achievementList.observe(this) {
            adapterAchievementList.setData(it)
        }
        viewModel.getAchievementList()
    }

    private fun initView() {
        viewBinding.ibBack.setOnClickListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapterAchievementList
        // 点击已达成的成就，标记为已查看
        viewBinding.recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            // The listener is set again each time a child attaches, so recycled views always carry
            // one.
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    // The position is read when the tap happens, so it follows the item the view
                    // holds at that moment. A view with no adapter position gives -1, and
                    // getOrNull turns that into null, as it does for a missing list, so the tap is
                    // ignored.
                    val item = viewModel.achievementList.value
                        ?.getOrNull(viewBinding.recyclerView.getChildAdapterPosition(it))
                    // Only completed items count: progress 5 of total 5 passes, while 4 of 5 is
                    // ignored.
                    if (item is DataAchievement && item.progress >= item.total) {
                        viewModel.achievementClick(item)
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == viewBinding.ibBack) {
            finish()
        }
    }
}
