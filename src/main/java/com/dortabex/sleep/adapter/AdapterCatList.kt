/*
 * Lists cats as one clickable row type and reports clicks through an optional OnCatClickListener.
 * bindView stores each cat as the row's tag, and the click handler set once per holder reads that
 * tag, so a recycled row reports the cat it currently shows.
 */
package com.dortabex.sleep.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dortabex.sleep.R
import com.dortabex.sleep.databinding.ListItemCatBinding
import com.dortabex.sleep.listener.OnCatClickListener
import com.dortabex.sleep.room.table.DataCat
import com.dortabex.sleep.utils.TimeUtils
import javax.inject.Inject

class AdapterCatList @Inject constructor() : RecyclerView.Adapter<ViewHolder>() {

    private val _catList: MutableList<DataCat> = mutableListOf()

    /**
     * May stay null, and clicks are then ignored; it is read at click time, so it can be set after
     * rows exist.
     */
    private var onCatClickListener: OnCatClickListener? = null

    fun setData(catList: List<DataCat>) {
        _catList.clear()
        _catList.addAll(catList)
        notifyDataSetChanged()
    }

    /**
     * Finds the row through DataCat equality, so the given cat must equal one in the current list
     * to refresh its row.
     */
    fun notifyItem(dataCat: DataCat) {
        notifyItemChanged(_catList.indexOf(dataCat))
    }

    fun setOnCatClickListener(onCatClickListener: OnCatClickListener) {
        this.onCatClickListener = onCatClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemCat =
            ListItemCatBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_cat, parent, false)
            )
        return CatView(itemCat)
    }

    override fun getItemCount(): Int {
        return _catList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is CatView) {
            holder.bindView(_catList[position])
        }
    }

    private inner class CatView(private val itemCat: ListItemCatBinding) :
        ViewHolder(itemCat.root) {

        init {
            itemCat.root.setOnClickListener { view ->
                if (null != onCatClickListener) {
                    onCatClickListener!!.onCatClick(view.tag as DataCat)
                }
            }
        }

        fun bindView(dataCat: DataCat) {
            // Cover and ad lock are hidden on every bind, so recycled rows never carry them over.
            itemCat.cover.visibility = View.GONE
            itemCat.adLock.visibility = View.GONE
            // An isSelected of 0 means the normal background; any other value uses the selected
            // one.
            if (dataCat.isSelected == 0) {
                itemCat.ivCat.setBackgroundResource(R.drawable.cat_list_bg_normal)
            } else {
                itemCat.ivCat.setBackgroundResource(R.drawable.cat_list_bg_selected)
            }
            itemCat.ivCat.setImageResource(TimeUtils.getCatCubDrawableRes(dataCat.id))
            itemCat.root.tag = dataCat
        }
    }
}
