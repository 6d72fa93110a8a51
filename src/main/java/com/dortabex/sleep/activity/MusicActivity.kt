/*
 * Hosts FragmentMusic in its container and lays an achievement popup over it. Each list the view
 * model posts on achievementsReachedList becomes a queue in tempAchievement. The popup shows the
 * head entry; tapping it reports that entry through achievementClick and shows the next one. Once
 * the queue is empty, the popup is hidden. The back button finishes the activity.
 */
package com.dortabex.sleep.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.dortabex.sleep.R
import com.dortabex.sleep.databinding.ActivityMusicBinding
import com.dortabex.sleep.fragment.FragmentMusic
import com.dortabex.sleep.room.table.DataAchievement
import com.dortabex.sleep.utils.TimeUtils
import com.dortabex.sleep.viewModel.ViewModelMusic
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MusicActivity : Hilt_MusicActivity() {

    private lateinit var viewBinding: ActivityMusicBinding

    private val viewModelMusic by viewModels<ViewModelMusic>()

    /**
     * Achievements still waiting to be shown; a new emission overwrites whatever was left of the
     * previous one.
     */
    private val tempAchievement = arrayListOf<DataAchievement>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMusicBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        initObserver()
    }

    private fun initView() {
        viewBinding.ibBack.setOnClickListener(this)
        // After a recreation the restored fragment is already in the container.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.fragment_container_view, FragmentMusic()
            ).commit()
        }
    }

    private fun initObserver() {
        viewModelMusic.achievementsReachedList.observe(this) {
            showAchievementPop(it)
        }
    }

    /**
     * For [A, B, C] it shows A and keeps [B, C]; a tap reports A and recurses with [B, C] to show
     * B, and after C the empty call hides the popup.
     */
    private fun showAchievementPop(achievementList: List<DataAchievement>) {
        tempAchievement.clear()
        tempAchievement.addAll(achievementList)
        if (tempAchievement.isEmpty()) {
            viewBinding.achievementPop.achievementRoot.visibility = View.GONE
            return
        }
        val achievement = tempAchievement[0]
        tempAchievement.remove(achievement)
        viewBinding.achievementPop.achievementRoot.visibility = View.VISIBLE
        // Each call replaces the listener, so a tap always reports the entry currently displayed.
        viewBinding.achievementPop.achievementRoot.setOnClickListener {
            viewModelMusic.achievementClick(achievement)
            // pass a copy, since showAchievementPop clears tempAchievement first
            showAchievementPop(tempAchievement.toList())
        }
        viewBinding.achievementPop.ivCj.setImageResource(TimeUtils.getAchievementUnlockDrawableRes(achievement.id))
        viewBinding.achievementPop.ivMc.setText(TimeUtils.getAchievementTitle(achievement.id))
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            viewBinding.ibBack -> finish()
        }
    }
}
