/*
 * Shows the cats in a three-column grid and passes each tap to ViewModelCatList. An unlocked cat
 * is chosen, and a locked one is sent to be unlocked. initView hands the injected adapter this
 * activity as its cat listener and attaches it before the observers start feeding it. The full
 * list replaces the adapter's data, while the previous and the new selection each refresh only
 * their own item.
 */
package com.dortabex.sleep.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dortabex.sleep.adapter.AdapterCatList
import com.dortabex.sleep.databinding.ActivityCatListBinding
import com.dortabex.sleep.listener.OnCatClickListener
import com.dortabex.sleep.room.table.DataCat
import com.dortabex.sleep.viewModel.ViewModelCatList
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 切换猫猫
 */
@AndroidEntryPoint
class CatListActivity : Hilt_CatListActivity(), OnCatClickListener {

    private lateinit var viewBinding: ActivityCatListBinding

    private val viewModel: ViewModelCatList by viewModels()

    @Inject
    lateinit var adapterCatList: AdapterCatList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCatListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        initObserver()
        viewModel.initCatList()
    }

    private fun initView() {
        viewBinding.ibBack.setOnClickListener(this)
        adapterCatList.setOnCatClickListener(this)
        // Three columns, so nine cats fill three rows.
        viewBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        viewBinding.recyclerView.adapter = adapterCatList
    }

    private fun initObserver() {
        viewModel.catList.observe(this) {
            adapterCatList.setData(it)
        }
        // 取消之前选中的猫，刷新新选中的猫
        viewModel.lastDataCat.observe(this) {
            adapterCatList.notifyItem(it)
        }
        // This refreshes the newly chosen cat, after the previous cat was cleared above.
        viewModel.dataCat.observe(this) {
            adapterCatList.notifyItem(it)
        }
    }

    override fun onCatClick(dataCat: DataCat) {
        // Only an isLocked of 0 counts as unlocked here; any other value, such as 1, goes to
        // unlockCat.
        if (dataCat.isLocked == 0) {
            viewModel.catClick(dataCat)
        } else {
            viewModel.unlockCat(dataCat)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == viewBinding.ibBack) {
            finish()
        }
    }
}
