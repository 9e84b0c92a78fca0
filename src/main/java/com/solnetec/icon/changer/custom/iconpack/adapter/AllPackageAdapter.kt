/*
 * Binds a list of PackageInfo entries to package_item rows, each showing the entry's icon and app
 * name. The adapter reads packList in place, so changes to the caller's list appear only after a
 * notify call.
 */
package com.solnetec.icon.changer.custom.iconpack.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solnetec.icon.changer.custom.iconpack.R
import com.solnetec.icon.changer.custom.iconpack.info.PackageInfo

/**
 * Shows each packList entry as an icon and name. Only taps on the icon reach onPackageListener,
 * with the position from that bind.
 */
class AllPackageAdapter(
    val context: Context,
    private val packList: ArrayList<PackageInfo>,
    private val onPackageListener: OnPackageListener
) : RecyclerView.Adapter<AllPackageAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.package_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.appIcon.setImageDrawable(packList[position].icon)
        holder.appName.text = packList[position].appName
        // The lambda keeps the position from this bind instead of asking the holder at click time,
        // so after the list changes the reported index is right only once the row has been bound
        // again.
        holder.appIcon.setOnClickListener {
            onPackageListener.onPackageClick(position)
        }

    }

    override fun getItemCount(): Int {
        // Read on each call, so the count follows whatever packList holds now.
        return packList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var appIcon: ImageView = itemView.findViewById(R.id.appIcon)
        var appName: TextView = itemView.findViewById(R.id.appName)

        init {
            itemView.setOnClickListener {

            }
        }
    }

    interface OnPackageListener {
        fun onPackageClick(position: Int)

    }
}
