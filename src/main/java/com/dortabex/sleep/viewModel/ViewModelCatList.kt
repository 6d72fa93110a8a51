/*
 * Loads the cat list from RepCatList and tracks which cat is selected and which was selected
 * before, publishing each through LiveData. initCatList fills the private list and then scans it
 * for the cat whose isSelected is 1. catClick, unlockCat and updateSelectedCat change isSelected
 * on the in-memory DataCat objects, write the whole list back through updateCatList, and store the
 * chosen id in MMKV under "key_current_cat_id". Each LiveData is paired with a private field, so a
 * switch can read the current selection directly.
 */
package com.dortabex.sleep.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.mmkv.MMKV
import com.dortabex.sleep.repository.RepCatList
import com.dortabex.sleep.room.table.DataCat
import javax.inject.Inject
import kotlinx.coroutines.launch

class ViewModelCatList @Inject constructor(private val repCatList: RepCatList) : ViewModel() {
    private val _catList = mutableListOf<DataCat>()
    val catList = MutableLiveData<List<DataCat>>()
    private var _lastDataCat: DataCat? = null
    val lastDataCat = MutableLiveData<DataCat>()
    private var _dataCat: DataCat? = null
    val dataCat = MutableLiveData<DataCat>()

    /**
     * 初始化猫列表数据并选中当前的猫
     */
    fun initCatList() {
        viewModelScope.launch {
            _catList.clear()
            _catList.addAll(repCatList.getCatList())
            // Observers receive the same list object that later switches change in place.
            catList.value = _catList
            initSelectedCat()
        }
    }

    /**
     * 获取选中的猫
     */
    private fun initSelectedCat() {
        // If several cats are flagged, the last one in list order wins. If none is flagged, the
        // LiveData values stay as they were.
        for (mDataCat in _catList) {
            if (mDataCat.isSelected == 1) {
                _lastDataCat = mDataCat
                lastDataCat.value = mDataCat
                _dataCat = mDataCat
                dataCat.value = mDataCat
            }
        }
    }

    /**
     * 获取当前选中的猫对象
     */
    fun getSelectedCat() {
        // There is no return value; the result arrives through catList and dataCat once the inner
        // launch in initCatList finishes.
        viewModelScope.launch {
            initCatList()
        }
    }

    /**
     * 点击切换猫
     */
    fun catClick(mDataCat: DataCat) {
        viewModelScope.launch {
            // The old selection must be captured before _dataCat is overwritten. Before the first
            // selection _dataCat is null, so only the new cat is flagged.
            _lastDataCat = _dataCat
            _dataCat = mDataCat
            _lastDataCat?.isSelected = 0
            _dataCat?.isSelected = 1
            _lastDataCat?.let { lastDataCat.value = it }
            _dataCat?.let { dataCat.value = it }
            repCatList.updateCatList(_catList)
            _dataCat?.id?.let {
                MMKV.defaultMMKV().encode("key_current_cat_id", it)
            }
        }
    }

    /**
     * 解锁猫
     */
    fun unlockCat(mDataCat: DataCat) {
        viewModelScope.launch {
            _lastDataCat = _dataCat
            _dataCat = mDataCat
            _lastDataCat?.isSelected = 0
            _dataCat?.isSelected = 1
            // Besides this unlock step, the flow matches catClick.
            _dataCat?.isLocked = 0
            _lastDataCat?.let { lastDataCat.value = it }
            _dataCat?.let { dataCat.value = it }
            repCatList.updateCatList(_catList)
            _dataCat?.id?.let {
                MMKV.defaultMMKV().encode("key_current_cat_id", it)
            }
        }
    }

    /**
     * 根据 ID 更新当前选中的猫并持久化
     */
    fun updateSelectedCat(catId: Int) {
        viewModelScope.launch {
            // Loading only when empty lets this run before initCatList without loading the list
            // twice.
            if (_catList.isEmpty()) {
                _catList.addAll(repCatList.getCatList())
            }

            var found: DataCat? = null
            // For example, with catId 3, cat 3 gets 1 and every other cat gets 0. If no id
            // matches, every flag is cleared and saved, while dataCat and MMKV keep their old
            // values.
            for (cat in _catList) {
                if (cat.id == catId) {
                    cat.isSelected = 1
                    found = cat
                } else {
                    cat.isSelected = 0
                }
            }

            repCatList.updateCatList(_catList)

            // _lastDataCat and lastDataCat are not updated on this path.
            _dataCat = found
            _dataCat?.let {
                MMKV.defaultMMKV().encode("key_current_cat_id", it.id)
                dataCat.value = it
            }
        }
    }
}
