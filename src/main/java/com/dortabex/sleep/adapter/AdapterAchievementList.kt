/*
 * Shows a mixed achievement list in a RecyclerView, where each element's runtime class picks its
 * row: progress summary, section title string or single achievement. getItemViewType maps the
 * class to a code, onCreateViewHolder inflates the matching binding for that code, and
 * onBindViewHolder casts the element to the type its holder expects, so the three methods must
 * agree on the codes 0, 1 and 2.
 */
package com.dortabex.sleep.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dortabex.sleep.R
import com.dortabex.sleep.data.EntityAchievementProgress
import com.dortabex.sleep.databinding.ListItemAchievementBinding
import com.dortabex.sleep.databinding.ListItemAchievementProgressBinding
import com.dortabex.sleep.databinding.ListItemAchievementTitleBinding
import com.dortabex.sleep.databinding.ListItemErrorBinding
import com.dortabex.sleep.room.table.DataAchievement
import com.dortabex.sleep.utils.TimeUtils
import javax.inject.Inject

class AdapterAchievementList @Inject constructor() : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Holds elements of any type; only EntityAchievementProgress, String and DataAchievement have
     * a holder that binds data.
     */
    private val _dataList: MutableList<Any> = mutableListOf()

    /**
     * Replaces the whole list, so every row is rebound whatever the new size.
     */
    fun setData(dataList: List<Any>) {
        _dataList.clear()
        _dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Codes here must match the branches in onCreateViewHolder; any other element type gets the
     * base adapter's default code.
     */
    override fun getItemViewType(position: Int): Int {
        return when (_dataList[position]) {
            is EntityAchievementProgress -> 0

            is String -> 1

            is DataAchievement -> 2

            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            0 -> {
                val itemView =
                    ListItemAchievementProgressBinding.bind(
                        LayoutInflater.from(
                            parent.context
                        ).inflate(R.layout.list_item_achievement_progress, parent, false)
                    )
                ViewProgress(itemView)
            }

            1 -> {
                val itemView =
                    ListItemAchievementTitleBinding.bind(
                        LayoutInflater.from(
                            parent.context
                        ).inflate(R.layout.list_item_achievement_title, parent, false)
                    )
                ViewTitle(itemView)
            }

            2 -> {
                val itemView =
                    ListItemAchievementBinding.bind(
                        LayoutInflater.from(
                            parent.context
                        ).inflate(R.layout.list_item_achievement, parent, false)
                    )
                ViewAchievement(itemView)
            }

            else -> {
                val itemView =
                    ListItemErrorBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.list_item_error, parent, false)
                    )
                ViewError(itemView)
            }
        }

    override fun getItemCount(): Int {
        return _dataList.size
    }

    /**
     * Each cast holds only because the holder was created from the view type of this same element;
     * ViewError holders receive no data.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ViewProgress) {
            holder.bind(_dataList[position] as EntityAchievementProgress)
        }

        if (holder is ViewTitle) {
            holder.bind(_dataList[position] as String)
        }

        if (holder is ViewAchievement) {
            holder.bind(_dataList[position] as DataAchievement)
        }
    }

    private class ViewProgress internal constructor(private val viewBinding: ListItemAchievementProgressBinding) :
        ViewHolder(viewBinding.root) {

        /**
         * Fills the text from achievement_progress with progress and total, for example 3 and 10,
         * and sizes the bar to total.
         */
        fun bind(entityAchievementProgress: EntityAchievementProgress) {
            viewBinding.progressText.text =
                itemView.context.getString(
                    R.string.achievement_progress,
                    entityAchievementProgress.progress,
                    entityAchievementProgress.total
                )
            // Max is set before progress because a ProgressBar clamps progress to its current max:
            // with an old max of 5, setting progress 8 first would leave it at 5.
            viewBinding.progress.max = entityAchievementProgress.total
            viewBinding.progress.progress = entityAchievementProgress.progress
        }
    }

    private class ViewTitle internal constructor(private val viewBinding: ListItemAchievementTitleBinding) :
        ViewHolder(viewBinding.root) {

        fun bind(title: String) {
            viewBinding.achievementTitle.text = title
        }
    }

    private class ViewAchievement internal constructor(private val viewBinding: ListItemAchievementBinding) :
        ViewHolder(viewBinding.root) {

        fun bind(dataAchievement: DataAchievement) {
            // An achievement counts as unlocked once progress reaches total, so 10 of 10 and 12 of
            // 10 both show the unlock drawable chosen by id.
            if (dataAchievement.progress >= dataAchievement.total) {
                viewBinding.ivAchievement.setImageResource(
                    TimeUtils.getAchievementUnlockDrawableRes(dataAchievement.id)
                )
            } else {
                viewBinding.ivAchievement.setImageResource(TimeUtils.getAchievementDrawableRes(dataAchievement.id))
            }

            // The content string resource is picked by achievement id and formatted with the
            // total.
            viewBinding.tvContent.text =
                viewBinding.tvContent.context.getString(
                    TimeUtils.getAchievementContent(dataAchievement.id),
                    dataAchievement.total
                )

            // Caps the shown count at total so overshoot never appears, e.g. progress 12 with
            // total 10 is shown as 10 of 10.
            val shownProgress =
                if (dataAchievement.progress > dataAchievement.total) dataAchievement.total else dataAchievement.progress
            viewBinding.tvProgress.text =
                viewBinding.tvProgress.context
                    .getString(R.string.cat_grow_up_progress, shownProgress, dataAchievement.total)
        }
    }

    /**
     * Has no bind method; the row shows its layout as inflated.
     */
    private class ViewError internal constructor(viewBinding: ListItemErrorBinding) :
        ViewHolder(viewBinding.root)
}
