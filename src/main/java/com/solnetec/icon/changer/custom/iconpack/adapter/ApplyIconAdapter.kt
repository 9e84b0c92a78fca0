/*
 * Lists PackageInfo entries in apply_icon_item rows, each with icon and app name, and reports a
 * tap anywhere on a row to ApplyIconInterface with the position bound to that row. The interface
 * can be swapped after construction, and rows already on screen then report to the new one.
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

class ApplyIconAdapter(
    private val packList: ArrayList<PackageInfo>,
    var applyIconInterface: ApplyIconInterface,
) : RecyclerView.Adapter<ApplyIconAdapter.ViewHolder>() {
    /**
     * Set from the parent on each onCreateViewHolder call, so reading it before the first row is
     * created throws.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.apply_icon_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.appIcon.setImageDrawable(packList[position].icon)
        holder.appName.text = packList[position].appName

        // Bind runs after the ViewHolder init, so this listener replaces the empty one set there,
        // and it reads applyIconInterface only when tapped.
        holder.itemView.setOnClickListener {
            applyIconInterface.onApplyIconClick(position)
        }


    }

    override fun getItemCount(): Int {
        return packList.size
    }

    fun onApplyIconClickListener(mApplyIconInterface: ApplyIconInterface) {
        // Bound rows read the property at click time, so the new interface takes effect without a
        // rebind.
        applyIconInterface = mApplyIconInterface


    }

    interface ApplyIconInterface {
        fun onApplyIconClick(position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var appIcon: ImageView = itemView.findViewById(R.id.appIcon)
        var appName: TextView = itemView.findViewById(R.id.appName)

        init {
            itemView.setOnClickListener {

            }

        }

    }
}
