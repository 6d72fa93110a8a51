/*
 * Supplies ViewPager2 with one FragmentLauncher page per position, built from the title, image and
 * content resources of the matching DataGuide entry.
 */
package com.dortabex.sleep.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dortabex.sleep.data.DataGuide
import com.dortabex.sleep.fragment.FragmentLauncher

class AdapterLauncher(
    fragmentActivity: FragmentActivity,
    private val dataList: List<DataGuide>
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        // The page count is fixed at 5, so dataList needs at least five entries, or createFragment
        // throws for the missing positions.
        return 5
    }

    override fun createFragment(position: Int): Fragment {
        // The last-page flag is true only at position 4, which is 5 - 1.
        return FragmentLauncher.newInstance(
            dataList[position].titleRes,
            dataList[position].imgRes,
            dataList[position].contentRes,
            position == itemCount - 1
        )
    }
}
