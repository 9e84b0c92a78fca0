/*
 * Shows one row per PackageInfo in packList, with its icon and app name from the shared list.
 * Tapping a row's icon opens the PackIconEditor screen and passes the row's list index.
 */
package com.solnetec.icon.changer.custom.iconpack.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solnetec.icon.changer.custom.iconpack.PackIconEditor
import com.solnetec.icon.changer.custom.iconpack.R
import com.solnetec.icon.changer.custom.iconpack.info.PackageInfo

import java.util.ArrayList

class IconPackAdapter(
    val context: Context,
    private val packList: ArrayList<PackageInfo>
) : RecyclerView.Adapter<IconPackAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pack_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The drawable and name both come from the same packList entry, so the icon and name in a
        // row always describe one package.
        holder.appIcon.setImageDrawable(packList[position].icon)
        holder.appName.text = packList[position].appName

        holder.appIcon.setOnClickListener {
            // Only the index is put in the Intent, under the key "position"; the PackageInfo
            // itself is not sent. The value is the position seen when the row was bound.
            context.startActivity(Intent(context, PackIconEditor::class.java).putExtra("position", position))
        }
    }

    override fun getItemCount(): Int {
        // There is one row per list entry; an empty list shows nothing.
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
}
