/*
 * Tests selecting cats in the cat list, where each row view carries its DataCat as its tag.
 * catViews builds a new activity on each call, so storedCat shows what the list loads again after
 * a change, not the clicked view's old tag. The chosen cat's id is read from MMKV's
 * "key_current_cat_id".
 */
package com.dortabex.sleep.activity

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortabex.sleep.R
import com.dortabex.sleep.room.table.DataCat
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CatListActivityTest {

    /**
     * Polls for up to 5 s, idling the main looper between checks. It returns quietly on timeout,
     * so the assertions that follow report any failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun catViews(): List<View> {
        val activity = Robolectric.buildActivity(CatListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Rows appear only after the list has loaded its data and laid itself out.
        waitFor { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun storedCat(id: Int): DataCat =
        catViews().map { it.tag as DataCat }.first { it.id == id }

    @Test
    fun tappingALockedCatUnlocksAndSelectsIt_thenAnUnlockedOneIsSelectedAgain() {
        val views = catViews()
        val first = views.first { (it.tag as DataCat).isSelected == 1 }
        val firstId = (first.tag as DataCat).id
        val locked = views.first { (it.tag as DataCat).isLocked == 1 }
        val lockedId = (locked.tag as DataCat).id

        locked.performClick()
        // Waits until the click has stored the new selection before the rows are read back.
        waitFor { MMKV.defaultMMKV().decodeInt("key_current_cat_id", -1) == lockedId }

        assertEquals(lockedId, MMKV.defaultMMKV().decodeInt("key_current_cat_id", -1))
        with(storedCat(lockedId)) { assertEquals(0, isLocked); assertEquals(1, isSelected) }
        assertEquals(0, storedCat(firstId).isSelected)

        // an unlocked cat is only selected; the one unlocked above stays unlocked
        val again = catViews().first { (it.tag as DataCat).id == firstId }
        again.performClick()
        waitFor { MMKV.defaultMMKV().decodeInt("key_current_cat_id", -1) == firstId }

        assertEquals(1, storedCat(firstId).isSelected)
        with(storedCat(lockedId)) { assertEquals(0, isLocked); assertEquals(0, isSelected) }
    }
}
