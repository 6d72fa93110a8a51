/*
 * Holds the newest incomplete sleep record for observers and loads it from the repository when
 * asked.
 */
package com.dortabex.sleep.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dortabex.sleep.repository.RepSleep
import com.dortabex.sleep.room.table.DataSleepInfo
import javax.inject.Inject
import kotlinx.coroutines.launch

class VMNavigation @Inject constructor(
    application: Application,
    private val repSleep: RepSleep
) : AndroidViewModel(application) {

    val latestIncompleteData = MutableLiveData<DataSleepInfo>()

    //获取未补全数据
    fun getIncompleteData() {
        // Runs in viewModelScope, so it is cancelled with the ViewModel, and a null result leaves
        // the previous LiveData value untouched.
        viewModelScope.launch {
            repSleep.getLatestIncompleteData()?.apply {
                latestIncompleteData.value = this
            }
        }
    }
}
