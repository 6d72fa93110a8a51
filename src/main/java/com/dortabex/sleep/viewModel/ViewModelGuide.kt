/*
 * Supplies the guide pages as a fixed list of DataGuide entries, each built from a title string,
 * an image and a content string. It also signals navigation to settings through toGuideSettings.
 * startClick and skipClick differ only in the label they log through EventUtilImpl.
 */
package com.dortabex.sleep.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dortabex.sleep.R
import com.dortabex.sleep.data.DataGuide
import com.dortabex.sleep.event.EventUtilImpl
import javax.inject.Inject

class ViewModelGuide @Inject constructor(application: Application) :
    AndroidViewModel(application) {
    val guideData = MutableLiveData<List<DataGuide>?>()

    /**
     * 引导教程跳转到设置页面
     */
    val toGuideSettings = MutableLiveData<Boolean>()
    fun showGuide() {
        val data = ArrayList<DataGuide>()
        data.add(DataGuide(R.string.guide_title_1, R.drawable.ic_guide_1, R.string.guide_content_1))
        data.add(DataGuide(R.string.guide_title_2, R.drawable.ic_guide_2, R.string.guide_content_2))
        data.add(DataGuide(R.string.guide_title_5, R.drawable.ic_guide_5, R.string.start))
        // Each call builds a new list and replaces the whole value, so calling it again re-emits
        // the same three pages.
        guideData.value = data
    }

    /**
     * 点击开始按钮
     */
    fun startClick() {
        EventUtilImpl().guidePageOptions(getApplication<Application>(), "start")
        // The event is logged before the flag is set. A skip also sets the flag to true, so
        // observers cannot tell the two buttons apart.
        toGuideSettings.value = true
    }

    /**
     * 点击跳过引导按钮
     */
    fun skipClick() {
        EventUtilImpl().guidePageOptions(getApplication<Application>(), "skip")
        toGuideSettings.value = true
    }
}
