/*
 * Lists weekdays in a RecyclerView, with each row showing a title and a checked or unchecked box
 * icon. A click on a row is passed to OnWeekItemClickListener along with the DataWeekday bound to
 * that row. The adapter never changes checked itself. The caller must update the data and notify
 * the adapter for the icon to change.
 */
package com.dortabex.sleep.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dortabex.sleep.R
import com.dortabex.sleep.data.DataWeekday

class AdapterWeekList(
    private val data: List<DataWeekday>,
    private val onWeekItemClickListener: OnWeekItemClickListener
) : RecyclerView.Adapter<AdapterWeekList.ViewDay>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewDay {
        return ViewDay(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_weekday, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewDay, position: Int) {
        holder.bindView(data[position], onWeekItemClickListener)
    }

    class ViewDay(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The views are looked up once when the holder is created and reused on every bind.
         */
        private val tvWeekday = view.findViewById<TextView>(R.id.tv_weekday)
        private val clWeekday = view.findViewById<ConstraintLayout>(R.id.cl_weekday)
        private val ivCheck = view.findViewById<ImageView>(R.id.iv_check)

        fun bindView(
            dataWeekday: DataWeekday,
            onWeekItemClickListener: OnWeekItemClickListener
        ) {
            tvWeekday.setText(dataWeekday.titleRes)
            // The click handler reads the tag at click time, so a recycled row always reports the
            // item it was most recently bound to.
            clWeekday.tag = dataWeekday
            clWeekday.setOnClickListener { v ->
                onWeekItemClickListener.onWeekItemClick(v.tag as DataWeekday)
            }

            // Both branches set an image, so a recycled row never keeps the icon from its previous
            // item.
            if (dataWeekday.checked) {
                ivCheck.setImageResource(R.drawable.ic_round_check_box_24)
            } else {
                ivCheck.setImageResource(R.drawable.ic_round_check_box_outline_blank_24)
            }
        }

    }

    /**
     * Implemented by the owner of the list to react when a weekday row is tapped.
     */
    interface OnWeekItemClickListener {
        fun onWeekItemClick(dataWeekday: DataWeekday)
    }
}
