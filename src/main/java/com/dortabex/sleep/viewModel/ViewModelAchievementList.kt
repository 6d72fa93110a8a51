/*
 * Builds the flat list behind the achievement screen and passes achievement clicks to the
 * repository. getAchievementList fills a private buffer inside a coroutine and then publishes it
 * in one step, so observers only see the finished list. Clicks are handed off without reloading
 * that list.
 */
package com.dortabex.sleep.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dortabex.sleep.R
import com.dortabex.sleep.base.BaseApplication
import com.dortabex.sleep.data.EntityAchievementProgress
import com.dortabex.sleep.repository.RepAchievementList
import com.dortabex.sleep.room.table.DataAchievement
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 成就列表的 viewModel
 */
class ViewModelAchievementList @Inject constructor(
    application: Application,
    private val repAchievementList: RepAchievementList
) : AndroidViewModel(application) {

    /**
     * Holds mixed item types: one EntityAchievementProgress, String headers, and the entries the
     * repository returns for each group.
     */
    val achievementList = MutableLiveData<List<Any>>()
    private val _achievementList = arrayListOf<Any>()

    fun getAchievementList() {
        viewModelScope.launch {
            // Cleared on every call, and because the LiveData is given this same list object,
            // clearing it also changes the list observers received last time.
            _achievementList.clear()
            //展示实时成就进度
            _achievementList.add(
                EntityAchievementProgress(
                    repAchievementList.getAchievementReachedList(),
                    repAchievementList.getAchievementCount()
                )
            )
            _achievementList.add(
                getApplication<BaseApplication>().getString(R.string.achievement_0)
            )
            _achievementList.addAll(repAchievementList.getAchievementList(0))
            _achievementList.add(
                getApplication<BaseApplication>().getString(R.string.achievement_3)
            )
            _achievementList.addAll(repAchievementList.getAchievementList(1))
            _achievementList.add(
                getApplication<BaseApplication>().getString(R.string.achievement_7)
            )
            _achievementList.addAll(repAchievementList.getAchievementList(2))
            _achievementList.add(
                getApplication<BaseApplication>().getString(R.string.achievement_10)
            )
            _achievementList.addAll(repAchievementList.getAchievementList(3))
            _achievementList.add(
                getApplication<BaseApplication>().getString(R.string.achievement_13)
            )
            _achievementList.addAll(repAchievementList.getAchievementList(4))

            // viewModelScope runs on the main dispatcher, so assigning value directly is valid
            // here.
            achievementList.value = _achievementList
        }
    }

    //点击
    fun achievementClick(dataAchievement: DataAchievement) {
        viewModelScope.launch {
            // Only delegates to the repository, and the published achievement list is not rebuilt
            // here.
            repAchievementList.achievementClick(dataAchievement)
        }
    }
}
