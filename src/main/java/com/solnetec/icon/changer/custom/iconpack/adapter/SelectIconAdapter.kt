/*
 * Shows icon images from the app's asset folder "pack", one file name per row, and keeps track of
 * one selected row. Each bind loads the image with Glide and sets the row's selected flag from
 * selectedPos. A click rebinds both the previous and the new selection, so only one row is
 * flagged, and callers read the choice through getPosition.
 */
package com.solnetec.icon.changer.custom.iconpack.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solnetec.icon.changer.custom.iconpack.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectIconAdapter(val mContext:Context, private val icons: ArrayList<String>) :
    RecyclerView.Adapter<SelectIconAdapter.ViewHolder>() {
    /**
     * Holds the adapter position of the selected icon, and stays -1 until the first click, so
     * getPosition returns -1 while nothing is chosen.
     */
    private var selectedPos = -1
    fun getPosition(): Int {
        return selectedPos
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.recycle_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows are recycled, so the flag is written on every bind, both true and false.
        holder.itemView.isSelected = selectedPos == position

        Glide.with(mContext).also {
            CoroutineScope(Dispatchers.Main).launch {
                it
                    .load("file:///android_asset/pack/"+ icons[position])
                    .apply(RequestOptions().placeholder(R.drawable.ic_img_loader).error(
                        R.drawable.ic_img_loader
                    ))
                    .into(holder.icons)
            }
        }
        holder.itemView.setOnClickListener {

            // The old row is notified before the update and the new row after it, so a move from 2
            // to 5 rebinds row 2 as unselected and row 5 as selected.
            notifyItemChanged(selectedPos)
            selectedPos = holder.layoutPosition
            notifyItemChanged(selectedPos)
        }
    }

    override fun getItemCount(): Int {
        return icons.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icons:ImageView
        init {
            icons = itemView.findViewById(R.id.img_icons)
        }
    }
}
