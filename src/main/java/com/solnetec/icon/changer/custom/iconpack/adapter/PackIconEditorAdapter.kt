/*
 * Shows a list of pack icon bitmaps, each loaded into img_pack through Glide, with a loader
 * drawable shown while loading and on error. Tapping a row builds a new PackIconEditor instance
 * and passes the row's bitmap to its onIconPackClickListener. context is taken from the parent in
 * onCreateViewHolder, and onBindViewHolder depends on it for Glide.
 */
package com.solnetec.icon.changer.custom.iconpack.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solnetec.icon.changer.custom.iconpack.PackIconEditor
import com.solnetec.icon.changer.custom.iconpack.R

import java.util.ArrayList

class PackIconEditorAdapter(private val packList: ArrayList<Bitmap>) : RecyclerView.Adapter<PackIconEditorAdapter.ViewHolder>() {
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        // The field is assigned here so binds can reach it. The local val above only shadows the
        // field inside this method.
        this.context = context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.editor_pack__item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // ic_img_loader is the placeholder during the load and also the image shown if the load
        // fails.
        Glide.with(context).load(packList[position]).apply(
            RequestOptions()
                .placeholder(R.drawable.ic_img_loader)
                .error(R.drawable.ic_img_loader)
        )
            .into(holder.imgPack)

        holder.itemView.setOnClickListener {
            // The bitmap is the one at the position captured when the row was bound.
            PackIconEditor().onIconPackClickListener(packList[position])

        }
    }

    override fun getItemCount(): Int {
        // There is one row per bitmap in packList.
        return packList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgPack: ImageView = itemView.findViewById(R.id.img_pack)
    }

    /**
     * The parameter is nullable, so anyone implementing this must handle a null bitmap.
     */
    interface IconPackListener {
        fun onIconPackClick(bitmap: Bitmap?)
    }
}
