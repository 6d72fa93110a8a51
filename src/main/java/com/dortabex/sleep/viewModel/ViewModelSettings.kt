/*
 * Exposes two MMKV-backed toggles whose getters always read storage and default to true; switching
 * the sleep alarm also schedules or cancels the go-to-bed alarm.
 */
package com.dortabex.sleep.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.tencent.mmkv.MMKV
import com.dortabex.sleep.notification.NotificationUtil
import javax.inject.Inject

class ViewModelSettings @Inject constructor(application: Application) :
    AndroidViewModel(application) {
    var sleepAlarm: Boolean = true
        get() = MMKV.defaultMMKV().decodeBool("key_open_sleep_alarm", true)
        set(value) {
            // The backing field is only written here; every read goes through the getter to MMKV.
            field = value
            MMKV.defaultMMKV().encode("key_open_sleep_alarm", field)
            if (field) {
                NotificationUtil.createAlarmGoToBed(getApplication<Application>())
            } else {
                NotificationUtil.cancelAlarmGoToBed(getApplication<Application>())
            }
        }
    var catDubbing: Boolean = true
        get() = MMKV.defaultMMKV().decodeBool("key_cat_dubbing", true)
        set(value) {
            field = value
            MMKV.defaultMMKV().encode("key_cat_dubbing", field)
        }
}
