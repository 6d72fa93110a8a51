/*
 * Supplies pager tabs whose count and titles come from setTitleList, while each page is a
 * FragmentMusicList built from its position alone; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
 * the visible page is resumed.
 */
package com.dortabex.sleep.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dortabex.sleep.fragment.FragmentMusicList
import javax.inject.Inject

class AdapterMusic @Inject constructor(fragment: Fragment) : FragmentStatePagerAdapter(
    fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    private val titleList: MutableList<String> = mutableListOf()

    fun setTitleList(titleList: List<String>) {
        this.titleList.clear()
        this.titleList.addAll(titleList)
        this.notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return FragmentMusicList.newInstance(position)
    }

    /**
     * Zero titles means no pages until setTitleList is called.
     */
    override fun getCount(): Int {
        return titleList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }
}
