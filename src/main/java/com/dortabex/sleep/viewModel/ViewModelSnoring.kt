/*
 * Feeds a screen with an hourly greeting and a random daily sentence. startTimerForGreeting sets
 * the greeting at once. A java.util.Timer then fires on each hour and passes the new text through
 * a main-looper Handler into greeting. loadEverydaySentence picks one entry from the list
 * ViewModelProjectConfig stored under key_everyday_sentence.
 */
package com.dortabex.sleep.viewModel

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.dortabex.sleep.network.entity.EntitySource
import com.dortabex.sleep.utils.CommonUtils
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.random.Random

class ViewModelSnoring @Inject constructor(application: Application) :
    AndroidViewModel(application) {
    private val commonUtils: CommonUtils = CommonUtils()
    val greeting = MutableLiveData<String>()
    val everydaySentence = MutableLiveData<String>()
    val author = MutableLiveData<String>()
    private var timerForGreeting: Timer? = null
    /**
     * Timer tasks run on a background thread; routing them through this main-looper Handler lets
     * greeting be set with value rather than postValue.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg: Message ->
        when (msg.what) {
            0 -> {
                greeting.value = msg.obj.toString()
            }
        }
        true
    }

    fun startTimerForGreeting() {
        greeting.value = getApplication<Application>().getString(commonUtils.getGreeting())
        val calendar = Calendar.getInstance()
        val currentTime = calendar.timeInMillis
        calendar.add(Calendar.HOUR_OF_DAY, 1)
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // 从下一个整点开始，每小时刷新一次问候语
        val delay = calendar.timeInMillis - currentTime
        // Cancelling the previous timer keeps repeated calls from leaving two schedules running.
        timerForGreeting?.cancel()
        timerForGreeting = Timer()
        timerForGreeting?.schedule(object : TimerTask() {
            override fun run() {
                Message.obtain(
                    handler, 0,
                    getApplication<Application>().getString(commonUtils.getGreeting())
                ).sendToTarget()
            }
        }, delay, 1000 * 60 * 60)
    }

    fun loadEverydaySentence() {
        try {
            val sentences = MMKV.defaultMMKV().decodeString("key_everyday_sentence", "")
            if (sentences.isNullOrBlank()) return
            val list = Gson().fromJson<List<EntitySource>>(
                sentences,
                object : TypeToken<List<EntitySource?>?>() {}.type
            )
            // A parse error, or an empty list that makes nextInt throw, falls into the catch and
            // clears the sentence; author keeps its old value then.
            val random = Random.nextInt(list.size)
            val entity = list[random]
            everydaySentence.value = entity.name ?: ""
            author.value = "—— " + (entity.intro ?: "")
        } catch (ignore: Exception) {
            everydaySentence.value = ""
        }
    }

    override fun onCleared() {
        super.onCleared()
        timerForGreeting?.cancel()
    }
}
