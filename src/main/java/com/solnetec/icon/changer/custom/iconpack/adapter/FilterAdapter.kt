/*
 * Shows filter thumbnails from ThumbnailItem entries, each with its filter name, and draws
 * shape_bg behind the row at selected_position. A tap on a thumbnail hands that item's filter to
 * FiltersListFragmentListener, then moves the highlight to it.
 */
package com.solnetec.icon.changer.custom.iconpack.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solnetec.icon.changer.custom.iconpack.R
import com.solnetec.icon.changer.custom.iconpack.fragment.FiltersListFragmentListener
import com.zomato.photofilters.utils.ThumbnailItem

class FilterAdapter(
    private val thumbnailItems: List<ThumbnailItem>,
    private val listener: FiltersListFragmentListener
) : RecyclerView.Adapter<FilterAdapter.ViewHolder>() {
    /**
     * Starts at 0, so the first thumbnail is highlighted before any tap.
     */
    var selected_position: Int = 0

    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.filter_items, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val thumbnailItem = thumbnailItems[position]
        holder.thumbnail.setImageBitmap(thumbnailItem.image)
        holder.thumbnail.setOnClickListener {
            listener.onFilterSelected(thumbnailItem.filter)
            notifyItemChanged(position)
            selected_position = position
            notifyItemChanged(position)
            // The full refresh rebinds every row, which is what clears the highlight from the
            // previously selected row, since both item notifications above name only the tapped
            // position.
            notifyDataSetChanged()
        }
        holder.filter_name.text = thumbnailItem.filterName


        if (selected_position == position) {
            holder.llBg.setBackgroundResource(R.drawable.shape_bg)
        } else {
            // Clearing is needed because a recycled holder may still carry the highlight from the
            // row it showed before.
            holder.llBg.background = null

        }

    }


    override fun getItemCount(): Int {
        return thumbnailItems.size
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
        var filter_name: TextView = itemView.findViewById(R.id.filter_name)
        var llBg: LinearLayout = itemView.findViewById(R.id.bggg)
    }

    interface FilterInterface {
        fun onFilterInterfaceClick(position: Int)
    }
}
