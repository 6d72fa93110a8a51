/*
 * Feeds a ViewPager2 with one FragmentLauncher page per guide entry, built from that entry's
 * title, image and content resources.
 */
package com.dortabex.sleep.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dortabex.sleep.data.DataGuide
import com.dortabex.sleep.fragment.FragmentLauncher
import javax.inject.Inject

class AdapterGuidePage @Inject constructor(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private val dataList: MutableList<DataGuide> = mutableListOf()

    fun setData(dataList: List<DataGuide>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The last-page flag is true only for the final page, e.g. with 3 entries only position 2 gets
     * true.
     */
    override fun createFragment(position: Int): Fragment {
        return FragmentLauncher.newInstance(
            dataList[position].titleRes,
            dataList[position].imgRes,
            dataList[position].contentRes,
            position == itemCount - 1
        )
    }
}
