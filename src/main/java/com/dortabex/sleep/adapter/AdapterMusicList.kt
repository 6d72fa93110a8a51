/*
 * Shows music entries as rows with icon, name and a highlight for the selected entry, and reports
 * row clicks to an optional OnMusicClickListener. Each bind stores the entry as the row's tag and
 * reattaches the click handler, which reads the tag, so a click reports the entry the row shows at
 * that moment.
 */
package com.dortabex.sleep.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortabex.sleep.R
import com.dortabex.sleep.data.DataMusic
import com.dortabex.sleep.databinding.ListItemMusicBinding
import com.dortabex.sleep.listener.OnMusicClickListener
import javax.inject.Inject

class AdapterMusicList @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * May stay null, in which case clicks are ignored.
     */
    private var onMusicClickListener: OnMusicClickListener? = null

    private val musicList: MutableList<DataMusic> = mutableListOf()

    /**
     * Replaces all entries; the highlight comes only from each entry's isSelected flag.
     */
    fun setMusicList(musicList: List<DataMusic>) {
        this.musicList.clear()
        this.musicList.addAll(musicList)
        this.notifyDataSetChanged()
    }

    fun setOnMusicClickListener(onMusicClickListener: OnMusicClickListener) {
        this.onMusicClickListener = onMusicClickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val viewBinding =
            ListItemMusicBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_music, parent, false)
            )
        return MusicView(viewBinding)
    }

    override fun getItemCount(): Int {
        return musicList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MusicView) {
            holder.bind(musicList[position])
        }
    }

    private inner class MusicView(private val viewBinding: ListItemMusicBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(dataMusic: DataMusic) {
            viewBinding.ivMusicIcon.setImageResource(dataMusic.icon)
            if (dataMusic.isSelected) {
                viewBinding.rlMusicBg.setBackgroundResource(R.drawable.ic_circle_1)
            } else {
                // Passing 0 removes the background, so a recycled row loses an earlier highlight.
                viewBinding.rlMusicBg.setBackgroundResource(0)
            }
            viewBinding.tvMusicName.setText(dataMusic.name)
            viewBinding.root.tag = dataMusic

            // Reset on every bind; the listener field is read at click time, not at bind time.
            viewBinding.root.setOnClickListener { view ->
                if (null != onMusicClickListener) {
                    onMusicClickListener!!.onMusicClick(view.tag as DataMusic)
                }
            }
        }
    }
}
