/*
 * Drives a start-up screen. getProjectConfig fetches project config and source lists in parallel
 * and stores an update flag, a version name, localized feature text and the daily-sentence list in
 * MMKV. It then calls nextStep, which waits out whatever remains of a 2000 ms minimum before
 * signalling toGuidePage or toMainPage. nextStep relies on startTimeMillisecond being set by
 * getProjectConfig first.
 */
package com.dortabex.sleep.viewModel

import android.app.Application
import android.content.res.Resources
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.dortabex.sleep.network.ApiResponse
import com.dortabex.sleep.network.entity.EntityBaseRequest
import com.dortabex.sleep.network.entity.EntityNewVersion
import com.dortabex.sleep.notification.NotificationUtil
import com.dortabex.sleep.repository.RepConfig
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewModelProjectConfig @Inject constructor(
    application: Application,
    private val repConfig: RepConfig
) : AndroidViewModel(application) {
    val toGuidePage = MutableLiveData<Boolean>()
    val toMainPage = MutableLiveData<Boolean>()
    val policyState = MutableLiveData<Boolean>()
    /**
     * Minimum time, in ms, from the start of getProjectConfig to a navigation signal.
     */
    private val totalMillisecond: Int = 2000
    private var startTimeMillisecond: Long = 0L
    private var countDownTimer: CountDownTimer? = null
    /**
     * The choice is stored before it is published, so observers of policyState already find it
     * persisted.
     */
    fun policyState(state: Boolean) {
        MMKV.defaultMMKV().encode("sp_agree_privacy_policy", state)
        policyState.value = state
    }

    fun recordFirstOpenMillisecond() {
        val firstOpenMillisecond =
            MMKV.defaultMMKV().decodeLong("key_first_open_millisecond")
        // decodeLong yields 0 when the key is absent, so only the first call on a fresh install
        // writes the time; later calls leave it unchanged.
        if (firstOpenMillisecond == 0L) {
            MMKV.defaultMMKV()
                .encode("key_first_open_millisecond", System.currentTimeMillis())
        }
    }

    fun createNotificationChannel() {
        NotificationUtil.createNotificationChannel(getApplication<Application>())
    }

    fun getProjectConfig() {
        // The start time is taken before the requests so that network time counts toward the 2000
        // ms minimum.
        startTimeMillisecond = System.currentTimeMillis()
        viewModelScope.launch {
            val request = EntityBaseRequest()
            // Both requests run at once, and the code waits for the slower one. A response that is
            // not OnSuccess is skipped without blocking navigation.
            val configDeferred = async { repConfig.getProjectConfig(request) }
            val sourceDeferred = async { repConfig.getProjectSource(request) }

            val config = configDeferred.await()
            val source = sourceDeferred.await()

            if (config is ApiResponse.OnSuccess) {
                for (item in config.data.list) {
                    if (item.key == "updateInfo") {
                        // 解析新版本信息
                        parseUpdateInfo(item.value)
                    }
                }
            }

            if (source is ApiResponse.OnSuccess) {
                val sourceList = source.data.list
                for (item in sourceList) {
                    // Only the entry with id "1" and a non-empty list is saved;
                    // ViewModelSnoring.loadEverydaySentence reads this JSON back.
                    if (item.id == "1") {
                        // 每日一句
                        if (item.source_list?.isNotEmpty() == true) {
                            MMKV.defaultMMKV().encode(
                                "key_everyday_sentence",
                                Gson().toJson(item.source_list)
                            )
                        }
                    }
                }
            }

            // nextStep builds a CountDownTimer and sets LiveData values, so it runs on the main
            // thread.
            withContext(Dispatchers.Main) {
                nextStep()
            }
        }
    }

    private fun parseUpdateInfo(value: String) {
        val entity = Gson().fromJson(value, EntityNewVersion::class.java)
        //判断是否有新版本
        if (entity.newVersionCode > 12) {
            MMKV.defaultMMKV()
                .encode("key_allow_show_update_dialog", true)
        } else {
            MMKV.defaultMMKV().encode("key_allow_show_update_dialog", false)
        }
        MMKV.defaultMMKV().encode("key_new_version_name", entity.newVersionName)
        // The first locale of the system configuration decides, so any Chinese region picks the
        // Chinese features and every other language gets the English ones.
        val configuration = Resources.getSystem().configuration
        val locale = configuration.locales[0]
        if (Locale.CHINESE.language == locale.language) {
            MMKV.defaultMMKV().encode("key_new_version_features", entity.featuresChinese)
        } else {
            MMKV.defaultMMKV().encode("key_new_version_features", entity.featuresEnglish)
        }
    }

    internal fun nextStep() {
        val millisecond = System.currentTimeMillis() - startTimeMillisecond
        // For example, requests finishing after 700 ms leave a 1300 ms wait; after 2500 ms the
        // wait is 0 and the timer finishes at once.
        val remainingMillisecond =
            if (millisecond > totalMillisecond) 0L else totalMillisecond - millisecond
        countDownTimer = object : CountDownTimer(remainingMillisecond, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // A missing key reads as false, so the guide page is chosen until true is stored.
                val isShowGuide = MMKV.defaultMMKV().decodeBool("key_show_guide", false)
                if (!isShowGuide) {
                    toGuidePage.value = true
                } else {
                    toMainPage.value = true
                }
            }
        }
        countDownTimer?.start()
    }

    override fun onCleared() {
        // Cancelling keeps onFinish from posting navigation after the ViewModel is cleared.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }
}
